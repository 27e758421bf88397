/*
 * Declares what the plan select screen does for its presenter, and adds default methods that map
 * the names CampFieldPlanPresenter calls onto those members, so the screen implements each action
 * only once. A chosen plan reaches the screen through selectPlan, and the hand-off to the next
 * step goes through navigateToConfirm.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.CampFieldPlan
import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState

/**
 * View of the plan select step (CheckInCampFieldPlanSelectFragment).
 */
interface CampFieldPlanView {
    fun showPlans(plans: List<CampFieldPlan>)
    fun showEmptyState()
    fun hideKeyboard()
    fun applyLightStatusBar()
    fun close()
    fun finishScreen()
    fun openInquiry()
    fun selectPlan(selectedPlan: CampFieldPlan)
    fun setupNextButton()
    /**
     * Receives the plan select step's state, which the following step starts from.
     */
    fun navigateToConfirm(checkInCampFieldState: CheckInCampFieldState.PlanSelect)

    // The names CampFieldPlanPresenter calls.
    fun showProgress() = applyLightStatusBar()
    fun hideProgress() = hideKeyboard()
    /**
     * A camp field without plans can't be checked in to: the check-in ends.
     */
    fun showNoPlans() = finishScreen()
    fun showGuide() = openInquiry()
    fun showPlan(plan: CampFieldPlan) = selectPlan(plan)
    fun updateSubmitButton() = setupNextButton()
    fun navigateToPlanSelect(checkInCampFieldState: CheckInCampFieldState.PlanSelect) = navigateToConfirm(checkInCampFieldState)
}
