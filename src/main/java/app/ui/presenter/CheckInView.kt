package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState

/**
 * Shows the user, the empty state or a chosen plan.
 */
interface CheckInView {
    fun showUser(checkInCampFieldState: CheckInCampFieldState.User)

    fun showEmpty()
    fun hideEmpty()

    fun close()
    fun onPlanSelected(checkInCampFieldState: CheckInCampFieldState.PlanSelect)
}
