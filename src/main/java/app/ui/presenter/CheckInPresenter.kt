package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState

/**
 * Check-in start, covering loading and handing off to plan selection.
 */
interface CheckInPresenter {
    fun onStart()
    fun onStop()

    fun showLoading()
    fun hideLoading()

    fun showPlanSelect(checkInCampFieldState: CheckInCampFieldState.PlanSelect)
}
