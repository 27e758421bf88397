/*
 * Drives the camera step of camp-field check-in. Lifecycle calls from the view become permission
 * checks and camera starts or stops. A detected code becomes a camp-field lookup whose result
 * opens plan selection. initialize must run before any code is detected, because the saved
 * starting state is carried into the next step. Lookups live in one disposable container, which
 * onDestroyView clears and onDestroy disposes for good.
 */
package app.presenter

import app.repository.CampFieldReader
import app.ui.presenter.CameraPresenter
import app.ui.presenter.CheckInCampFieldCameraView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import jp.co.alvador.snowpeak.model.CampFieldDetail
import jp.co.alvador.snowpeak.model.CampFieldId
import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState
import jp.co.alvador.snowpeak.ui.activity.CustomerNameHolder
import jp.co.alvador.snowpeak.ui.qrcode.data.CheckInCampFieldQrCode
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Presenter of the check-in camera step: asks for the camera permission, scans the camp field's QR code (a JSON
 * object with camp_field_id and code), reads the camp field's detail and hands the state on to the plan select step.
 * A code that can't be read, or a camp field that can't be loaded, shows the message dialog; confirming it scans
 * again.
 */
class CheckInCampFieldCameraPresenter @Inject constructor(
    private val view: CheckInCampFieldCameraView,
    private val campFieldReader: CampFieldReader,
    private val customerNameHolder: CustomerNameHolder,
) : CameraPresenter {

    /**
     * Holds the in-flight lookups. After clear the container can be reused; after dispose it
     * cannot.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set by initialize. A code detected before that throws UninitializedPropertyAccessException.
     */
    private lateinit var cameraStarting: CheckInCampFieldState.CameraStarting

    override fun initialize(checkInCampFieldState: CheckInCampFieldState.CameraStarting) {
        cameraStarting = checkInCampFieldState
        // The step opens with no lookup running, so it starts without a progress indicator.
        view.hideProgress()
    }

    override fun onStart() {
        view.hideKeyboard()
        view.setLightStatusBar()
        // Each start checks the permission again, so a permission granted in the system settings
        // is picked up when the user returns.
        view.checkCameraPermission()
    }

    override fun onStop() {
        // Scanning stops while the screen is hidden. On the next onStart the permission check
        // leads back to startCamera.
        view.stopScanning()
    }

    override fun onDestroyView() {
        // clear disposes running lookups but keeps the container usable, so no callback reaches a
        // destroyed view and a recreated view can start new lookups.
        disposables.clear()
    }

    override fun onDestroy() {
        // Final teardown: any lookup added after this is disposed immediately.
        disposables.dispose()
    }

    override fun onCloseClicked() {
        view.finishScreen()
    }

    /**
     * The button of the permission view: asks for the permission again.
     */
    override fun onDismissClicked() {
        view.checkCameraPermission()
    }

    override fun onBackPressed() {
        view.finishScreen()
    }

    override fun onPermissionGranted() {
        // Swaps the permission view for the camera view, then starts the camera.
        view.showCameraView()
        view.startCamera()
    }

    override fun onPermissionRationaleNeeded() {
        // In the rationale case only the permission view is shown, and its button asks again
        // through onDismissClicked.
        view.showPermissionView()
    }

    override fun onPermissionPermanentlyDenied() {
        // When the permission is permanently denied, the permission view stays and a dialog is
        // added on top of it.
        view.showPermissionView()
        view.showPermissionDeniedDialog()
    }

    override fun onPermissionDialogConfirmed() {
        // Starts the camera without showing the camera view, unlike onPermissionGranted.
        view.startCamera()
    }

    override fun onOpenSettings() {
        view.openAppSettings()
    }

    override fun onBackToMyPage() {
        view.finishScreen()
    }

    override fun onQrCodeDetected(rawString: String) {
        // For example, {"camp_field_id":"12","code":"ab"} passes, while "hello" or a blank code
        // gives null.
        val qrCode = parseQrCode(rawString)
        if (qrCode == null) {
            // A bad code starts no lookup and shows no progress.
            view.showMessageDialog()
            return
        }
        // The raw ids and the starting state are bundled now, so the plan step receives them
        // unchanged together with the loaded detail.
        val state = CheckInCampFieldState.Camera.QRCode(qrCode.campFieldId, qrCode.code, cameraStarting)
        // Results are observed on the main thread. Progress is shown on subscribe and hidden in
        // doFinally, which runs on success, on error and on disposal.
        campFieldReader.getCampField(CampFieldId(qrCode.campFieldId))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onSuccess = { detail -> onCampFieldLoaded(detail, state) },
                onError = { e ->
                    Timber.e(e)
                    view.showMessageDialog()
                },
            )
            .addTo(disposables)
    }

    private fun onCampFieldLoaded(detail: CampFieldDetail, qrCode: CheckInCampFieldState.Camera.QRCode) {
        // The customer name is read from the holder when the detail arrives, not when the code was
        // scanned.
        view.showPlanSelect(
            CheckInCampFieldState.Camera.CampFieldDetailAPI(
                campFieldName = detail.name,
                plans = detail.plans,
                customerName = customerNameHolder.getCustomerName(),
                qrcode = qrCode,
            )
        )
    }

    /**
     * Null when the text is not the check-in JSON or a field is blank.
     */
    private fun parseQrCode(rawString: String): CheckInCampFieldQrCode? =
        try {
            // JSONObject throws JSONException for any text that is not a JSON object.
            val json = JSONObject(rawString)
            // getString throws JSONException when a key is missing and turns numbers into text, so
            // {"camp_field_id":12,"code":"ab"} still parses.
            CheckInCampFieldQrCode(json.getString("camp_field_id"), json.getString("code"))
                .takeIf { it.campFieldId.isNotBlank() && it.code.isNotBlank() }
        } catch (e: JSONException) {
            // The exception is logged and mapped to null, which the caller turns into the message
            // dialog.
            Timber.e(e)
            null
        }
}
