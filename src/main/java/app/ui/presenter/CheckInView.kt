/*
 * View for plan selection: progress, closing, moving on to user confirmation and plan details,
 * with defaults under CheckInPlanPresenter's names.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState

interface CheckInView {
    fun showProgress()
    fun hideProgress()
    fun closeScreen()
    fun showUserConfirm(checkInCampFieldState: CheckInCampFieldState.User)
    fun showPlanDetails(checkInCampFieldState: CheckInCampFieldState.PlanSelect)

    // The names CheckInPlanPresenter calls.
    fun setUp() = showProgress()
    /**
     * tearDown only hides the progress that setUp showed.
     */
    fun tearDown() = hideProgress()
    fun goToConfirm(checkInCampFieldState: CheckInCampFieldState.User) = showUserConfirm(checkInCampFieldState)
    fun goBack() = closeScreen()
    fun showCheckInState(checkInCampFieldState: CheckInCampFieldState.PlanSelect) = showPlanDetails(checkInCampFieldState)
}
