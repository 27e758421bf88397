/*
 * Runs the camera step of camp-field check-in, switching between a permission view and a live
 * camera preview that scans QR codes. Each click, back press, permission outcome and lifecycle
 * event is passed to an injected CameraPresenter. The presenter drives the screen through the
 * CameraView methods implemented here, such as checkCameraPermission, startCamera, showPlanSelect
 * and the dialog methods. The presenter gets its CameraStarting state from the arguments in
 * onViewCreated, which the lifecycle runs before onStart forwards to it.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import databinding.FragmentCheckInCampFieldCameraBinding
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl
import dev.chrisbanes.insetter.applyInsetter
import app.ui.dialog.CheckInCampFieldCameraPermissionDeniedDialogFragment as CameraPermissionDeniedDialogFragment
import app.ui.dialog.OnDismissListener
import app.ui.dialog.MessageDialogFragment
import provider.PackageUriProvider
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState
import app.ui.presenter.CameraPresenter
import app.ui.presenter.CheckInCampFieldCameraView as CameraView
import app.scanner.QrCodeScanner
import com.google.android.material.transition.MaterialSharedAxis
import app.ui.ResultFinisher
import app.util.requireValue
import view.setOnClick
import viewbinding.viewBinding

class CheckInCampFieldCameraFragment : BaseViewFragment(R.layout.check_in_camp_field_content_screen),
    CameraView,
    OnDismissListener,
    CameraPermissionDeniedDialogFragment.Callback {

    companion object {
        /**
         * Also used as the back stack entry name when showPlanSelect replaces this screen.
         */
        val TAG = CheckInCampFieldCameraFragment::class.java.name

        /**
         * The state is stored under a literal key that onViewCreated reads back, so both strings
         * must stay identical.
         */
        fun newInstance(checkInCampFieldState: CheckInCampFieldState.CameraStarting): CheckInCampFieldCameraFragment {
            return CheckInCampFieldCameraFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_CHECK_IN_STATE", checkInCampFieldState)
                }
            }
        }

        /**
         * Passed to the viewBinding delegate to turn the fragment's root view into its binding.
         */
        object CameraBindingInflater : (View) -> FragmentCheckInCampFieldCameraBinding {
            // Binds the view through the binding's static factory method, looked up by name.
            override fun invoke(view: View): FragmentCheckInCampFieldCameraBinding {
                return FragmentCheckInCampFieldCameraBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, view) as FragmentCheckInCampFieldCameraBinding
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With an owner, AndroidX enables this callback only while the fragment is at least
        // started and removes it when the fragment is destroyed, so system back reaches the
        // presenter only during that window.
        requireActivity().onBackPressedDispatcher.addCallback(
            owner = this,
            onBackPressed = ::onBackPressedCallback
        )
    }

    override fun onDestroy() {
        // On the way down the presenter is told before the superclass runs; in onStart it is told
        // after.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        presenter.onDestroyView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    @Inject
    lateinit var presenter: CameraPresenter

    @Inject
    lateinit var finishRequestable: ResultFinisher

    @Inject
    lateinit var packageUriProvider: PackageUriProvider

    @Inject
    lateinit var qrCodeScanner: QrCodeScanner

    private val binding by viewBinding(CameraBindingInflater)

    /**
     * Read from the dialog class each time, so showing, checking and dismissing the permission
     * dialog all use the same tag.
     */
    private val permissionDialogTag
        get() = CameraPermissionDeniedDialogFragment.getTag()

    /**
     * Registered during initialization, as AndroidX requires for activity-result launchers. The
     * boolean result is sorted into the three permission cases by onCameraPermissionResult.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onCameraPermissionResult(isGranted)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the state stored by newInstance under the same key.
        val checkInState = requireArguments()
            .getParcelable<CheckInCampFieldState.CameraStarting>("KEY_CHECK_IN_STATE")
            .requireValue()
        presenter.initialize(checkInState)

        configureViews()
    }

    private fun configureViews() {
        // Forward is true for entering and false for returning, so the slide runs in opposite
        // directions.
        enterTransition = MaterialSharedAxis(1, true)
        returnTransition = MaterialSharedAxis(1, false)

        // The footer's capture button is wired to presenter.onCloseClicked, and the header button
        // to onDismissClicked.
        binding.footerInclude.captureButton.setOnClick(::onCloseClicked)
        binding.headerInclude.button.setOnClick(::onDismissClicked)
        // The footer controls take a top margin for the status bar and display cutout, while the
        // header takes padding for the navigation bars.
        binding.footerInclude.controlsLayout.applyInsetter(::applyToolbarInsets)
        binding.headerInclude.root.applyInsetter(::applyNavigationInsets)
    }

    private fun applyNavigationInsets(config: InsetterDsl) {
        // configureInsetType is passed as the final builder argument, so navigation bar insets are
        // applied as padding.
        config?.type(
            ime = false,
            navigationBars = true,
            statusBars = false,
            systemGestures = false,
            mandatorySystemGestures = false,
            displayCutout = false,
            captionBar = false,
            tappableElement = false,
            ::configureInsetType
        )
    }

    private fun configureInsetType(config: InsetterApplyTypeDsl) {
        config.padding()
    }

    private fun onCloseClicked(view: View) {
        presenter.onCloseClicked()
    }

    private fun onDismissClicked(view: View) {
        presenter.onDismissClicked()
    }

    private fun onBackPressedCallback(callback: OnBackPressedCallback) {
        presenter.onBackPressed()
    }

    private fun applyToolbarInsets(config: InsetterDsl) {
        config.type(
            ime = false,
            navigationBars = false,
            statusBars = true,
            systemGestures = false,
            mandatorySystemGestures = false,
            displayCutout = true,
            captionBar = false,
            tappableElement = false
        ) {
            // Only the top edge gets the margin, which pushes the controls below the status bar or
            // cutout.
            margin(
                left = false,
                top = true,
                right = false,
                bottom = false,
                horizontal = false,
                vertical = false,
                animated = false
            )
        }
    }

    private fun onCameraPermissionResult(granted: Boolean) {
        //  1)許可された
        //  2)拒否 + 再度表示許可(まだ"許可しない"を選択していない)
        //  3)"許可しない"を選択(以後の「許可リクエスト」は不可)

        if (granted) {
            onPermissionGranted()
            return
        }

        // This branch is reached only after a denial. A false rationale result means the system
        // will not show the request dialog again, so the denial is reported as permanent. A true
        // result means asking again is still possible.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            onPermissionPermanentlyDenied()
            return
        }

        onPermissionRationaleNeeded()
    }

    private fun onPermissionRationaleNeeded() {
        presenter.onPermissionRationaleNeeded()
    }

    private fun onPermissionPermanentlyDenied() {
        presenter.onPermissionPermanentlyDenied()
    }

    private fun onPermissionGranted() {
        presenter.onPermissionGranted()
    }

    /**
     * Opens the system app-details screen for the package URI from PackageUriProvider, where the
     * user can turn the camera permission on by hand.
     */
    override fun openAppSettings() {
        startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                packageUriProvider.getPackageUri()
            ).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
            }
        )
    }

    override fun enterFullscreen() {
        enableFullscreen()
    }

    override fun exitFullscreen() {
        disableFullscreen()
    }

    /**
     * The permission view hides the camera footer and shows the header. showCameraView below does
     * the reverse and also leaves fullscreen.
     */
    override fun showPermissionView() {
        enterFullscreen()
        binding.footerInclude.root.visibility = View.GONE
        binding.headerInclude.root.visibility = View.VISIBLE
    }

    override fun showCameraView() {
        exitFullscreen()
        binding.footerInclude.root.visibility = View.VISIBLE
        binding.headerInclude.root.visibility = View.GONE
    }

    override fun showPermissionDeniedDialog() {
        // Returns early if a dialog with the same tag is already in the child fragment manager, so
        // repeated presenter calls do not stack copies.
        if (hasDialogFragment(permissionDialogTag)) {
            return
        }

        CameraPermissionDeniedDialogFragment.show(
            fragmentManager = childFragmentManager,
            tag = permissionDialogTag
        )
    }

    override fun dismissMessageDialog() {
        // Dismisses the permission-denied dialog found by its tag. When none is showing, the safe
        // call makes this a no-op.
        findDialogFragment(permissionDialogTag)
            ?.dismiss()
    }

    override fun checkCameraPermission() {
        // If the permission is already granted, the system request is skipped and the granted
        // callback is called directly, so the presenter gets the same signal on both paths.
        if (hasCameraPermission) {
            onPermissionGranted()
            return
        }

        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun startCamera() {
        // Returns without doing anything if the permission is missing. The scanner is tied to the
        // view lifecycle owner and draws into the footer's preview, and each detected code goes to
        // presenter.onQrCodeDetected.
        if (!hasCameraPermission) {
            return
        }

        qrCodeScanner.start(
            context = requireContext(),
            viewLifecycleOwner = viewLifecycleOwner,
            surfaceProvider = binding.footerInclude.previewView.surfaceProvider,
            onQrCodeDetected = presenter::onQrCodeDetected
        )
    }

    override fun stopScanning() {
        qrCodeScanner.stop()
    }

    override fun hideKeyboard() {
        hideSoftKeyboard()
    }

    override fun setLightStatusBar() {
        applyLightStatusBar()
    }

    override fun showProgress() {
        // Shows and hides contentLayout as the progress indicator.
        binding.contentLayout.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.contentLayout.visibility = View.GONE
    }

    /**
     * Unlike the permission dialog, this dialog goes on the parent fragment manager, with this
     * fragment as target so its dismissal comes back through onDialogDismissed.
     */
    override fun showMessageDialog() {
        val tag = MessageDialogFragment.getTag()

        if (hasDialogFragment(tag)) {
            return
        }

        val dialog = MessageDialogFragment.newInstance()
        // The request code here must equal the one checked in onDialogDismissed, otherwise the
        // confirmation never reaches the presenter.
        dialog.setTargetFragment(this, 1191939)
        dialog.show(parentFragmentManager, tag)
    }

    override fun onDialogDismissed(dialog: DialogFragment, requestCode: Int) {
        // Only the message dialog with this request code is acted on, and every other dismissal is
        // ignored.
        when {
            dialog is MessageDialogFragment && requestCode == 1191939 ->
                presenter.onPermissionDialogConfirmed()
        }
    }

    override fun onOpenSettings() {
        presenter.onOpenSettings()
    }

    override fun onBackToMyPage() {
        presenter.onBackToMyPage()
    }

    override fun finishScreen() {
        finishRequestable.finish2()
    }

    override fun showPlanSelect(checkInCampFieldState: CheckInCampFieldState.Camera.CampFieldDetailAPI) {
        val fragment = CheckInCampFieldPlanSelectFragment.newInstance(
            checkInCampFieldState = checkInCampFieldState
        )

        // Replaces the contents of backgroundlayout in the root fragment manager and records the
        // step on the back stack under TAG, so popping it brings this camera screen back.
        rootFragmentManager
            .beginTransaction()
            .addToBackStack(TAG)
            .replace(R.id.backgroundlayout, fragment)
            .commit()
    }
}
