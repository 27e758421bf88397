/*
 * Drives a camp-field check-in confirmation screen. setState must run before checkIn, because
 * checkIn reads the lateinit state and device size to build the request sent through
 * CheckInCampFieldService. The result is observed on the main thread. Success hands a Staff state
 * and three time-of-day image URLs to the view. Failures go to handleError, which may arm a
 * one-shot retry or set a flag that changes where closing the error dialog leads. Subscriptions
 * live in one CompositeDisposable that is cleared with the view and disposed with the presenter.
 */
package app.presenter

import app.ui.presenter.CheckInCampFieldConfirmPresenter
import app.ui.presenter.CheckInCampFieldConfirmView
import jp.co.alvador.snowpeak.model.CampFieldCheckInDetail
import jp.co.alvador.snowpeak.model.CampFieldId
import jp.co.alvador.snowpeak.model.CampFieldLocation
import jp.co.alvador.snowpeak.model.api.CampFieldCheckInResponse
import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState
import jp.co.alvador.snowpeak.model.ui.CheckInToCampFieldCompleteImages
import jp.co.alvador.snowpeak.model.ui.DeviceSize
import jp.co.alvador.snowpeak.model.ui.toDomain
import usecase.EventTrackingUseCase
import service.CheckInCampFieldService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import analytics.event.TapAllianceCfStaffConfirmEvent
import timber.log.Timber
import javax.inject.Inject

class CheckInCampFieldPresenter @Inject constructor(
    private val view: CheckInCampFieldConfirmView,
    private val eventTrackingUseCase: EventTrackingUseCase,
    private val checkInCampFieldService: CheckInCampFieldService,
) : CheckInCampFieldConfirmPresenter {

    private val currentDisposable = CompositeDisposable()
    /**
     * Set only by a 404 error and cleared once run, so a retry fires at most once per failure.
     */
    private var retryAction: (() -> Unit)? = null
    private lateinit var checkInCampFieldState: CheckInCampFieldState.User
    private lateinit var deviceSize: DeviceSize
    /**
     * Stays true after a 412 error, after which onDialogClosed exits the whole check-in instead of
     * going back one step.
     */
    private var unauthorizedCaught: Boolean = false

    override fun onStart() {
        view.setUp()
    }

    override fun onStop() {
        view.tearDown()
    }

    override fun onDialogClosed() {
        if (unauthorizedCaught) {
            view.exitCheckIn()
        } else {
            view.goBack()
        }
    }

    override fun onBackClicked() {
        view.goBack()
    }

    override fun onRetryClicked() {
        retryAction?.invoke()
        retryAction = null
    }

    override fun attach() {
        view.initViews()
        view.initListeners()
    }

    override fun setState(checkInCampFieldState: CheckInCampFieldState.User, deviceSize: DeviceSize) {
        this.checkInCampFieldState = checkInCampFieldState
        this.deviceSize = deviceSize
        view.showCheckInState(checkInCampFieldState)
    }

    override fun checkIn() {
        eventTrackingUseCase.track(TapAllianceCfStaffConfirmEvent())
        checkInCampFieldService.checkIn(
            CampFieldCheckInDetail(checkInCampFieldState.checkInCode, checkInCampFieldState.planSelected.id),
            CampFieldId(checkInCampFieldState.campFieldId),
            CampFieldLocation(checkInCampFieldState.latitude, checkInCampFieldState.longitude),
            deviceSize.toDomain()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Input stays disabled on success; only handleError re-enables it.
                view.showProgress()
                view.disableInput()
            }
            .doFinally { hideProgress() }
            .subscribeBy(onError = ::handleError, onSuccess = ::onCheckInSuccess)
            .addTo(currentDisposable)
    }

    override fun onStaffCheckboxClicked() {
        view.checkConfirmation()
        view.setupConfirmButton()
    }

    override fun onFinishClicked() {
        view.exitCheckIn()
    }

    override fun onDestroy() {
        // Final teardown: a disposed CompositeDisposable also disposes anything added later,
        // unlike clear in onDestroyView, which leaves it reusable.
        currentDisposable.dispose()
    }

    override fun onDestroyView() {
        currentDisposable.clear()
        retryAction = null
    }

    private fun hideProgress() {
        view.hideProgress()
    }

    private fun handleError(e: Throwable) {
        Timber.e(e)
        view.enableInput()
        // Checked in order and the first match wins; a throwable matching none of these is only
        // logged, with input re-enabled and no message shown.
        when {
            e.isNetworkError() -> {
                view.showError()
            }
            e.isNotFound() -> {
                view.showError()
                // The retry asks the view to request again rather than calling checkIn here.
                retryAction = ::retryCheckIn
            }
            e.isUnauthorized() -> {
                unauthorizedCaught = true
                view.showPreconditionError()
            }
        }
    }

    private fun retryCheckIn() {
        view.requestRetry()
    }

    private fun onCheckInSuccess(checkInResult: CampFieldCheckInResponse) {
        // Carries the points gained, together with the user state, into the completion screen.
        view.showComplete(
            CheckInCampFieldState.Staff(
                checkInResult.acquiredLifeValuePoints,
                checkInCampFieldState,
            ),
            CheckInToCampFieldCompleteImages(
                dayImageUrl = checkInResult.dayImageUrl,
                eveningImageUrl = checkInResult.eveningImageUrl,
                nightImageUrl = checkInResult.nightImageUrl,
            )
        )
    }
}
