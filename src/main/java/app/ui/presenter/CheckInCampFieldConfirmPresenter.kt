/*
 * Declares the staff confirm step's presenter, with lifecycle, dialog, back, retry and check-in
 * events, and default methods that map the confirm screen's names onto them. onConfirmClicked
 * sends the check-in through checkIn, and the dismiss and dialog confirm buttons go to
 * onFinishClicked and onDialogClosed.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState
import jp.co.alvador.snowpeak.model.ui.DeviceSize

/**
 * Presenter of the staff's confirm step (CheckInCampFieldConfirmByStaffFragment), which sends the check-in.
 */
interface CheckInCampFieldConfirmPresenter {
    fun onStart()
    fun onStop()
    fun onDialogClosed()
    fun onBackClicked()
    fun onRetryClicked()
    fun attach()
    /**
     * Takes the state carried over from the user's step together with the current device size.
     */
    fun setState(checkInCampFieldState: CheckInCampFieldState.User, deviceSize: DeviceSize)
    fun checkIn()
    fun onFinishClicked()
    fun onDestroy()
    fun onDestroyView()

    /**
     * The staff ticks the confirmation: the check box is checked and the confirm button turns active.
     */
    fun onStaffCheckboxClicked()

    // The names the confirm screen calls.
    fun initialize(checkInCampFieldState: CheckInCampFieldState.User, currentDeviceSize: DeviceSize) =
        setState(checkInCampFieldState, currentDeviceSize)
    fun onBackPressed() = onBackClicked()
    fun onConfirmClicked() = checkIn()
    fun onDismissClicked() = onFinishClicked()
    fun onDialogConfirmed() = onDialogClosed()
}
