package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState
import jp.co.alvador.snowpeak.model.ui.CheckInToCampFieldCompleteImages

/**
 * Confirm step contract covering dialog, close button, message and error, each with its own show
 * and hide calls.
 */
interface CheckInCampFieldConfirmView {
    fun showLoading()
    fun hideLoading()

    /**
     * The staff state and its completion images arrive together.
     */
    fun showStaffComplete(checkInCampFieldState: CheckInCampFieldState.Staff, completeImages: CheckInToCampFieldCompleteImages)

    fun showConfirmDialog()
    fun hideConfirmDialog()

    fun showUser(checkInCampFieldState: CheckInCampFieldState.User)

    fun showCloseButton()
    fun hideCloseButton()

    fun showMessage()
    fun hideMessage()

    fun showError()
    fun hideError()

    fun close()

    fun onConfirm()
    fun onCancel()
}
