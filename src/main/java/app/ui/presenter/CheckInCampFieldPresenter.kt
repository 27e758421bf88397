package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState

/**
 * Drives camp field check-in, covering loading, paging, confirmation and detail.
 */
interface CheckInCampFieldPresenter {
    fun onStart()
    fun onStop()
    fun onDestroy()

    fun showCampFields()
    fun hideCampFields()

    fun showLoading()
    fun hideLoading()

    fun onRetry()
    fun showError()

    fun onPrevious()
    fun onNext()
    fun onCancel()
    fun onClose()

    fun onConfirm()
    fun showConfirm()
    fun hideConfirm()

    /**
     * Detail comes from the CampFieldDetailAPI state.
     */
    fun showCampFieldDetail(checkInCampFieldState: CheckInCampFieldState.Camera.CampFieldDetailAPI)
}
