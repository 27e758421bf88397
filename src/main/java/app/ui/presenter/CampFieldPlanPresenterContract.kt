/*
 * Declares the plan select step's presenter events, and adds default methods that map the names
 * the plan select screen calls onto them, so an implementation overrides only the on-prefixed
 * members. Both back events close the step, the inquiry button opens the guide, and next goes to
 * onSelectPlan.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.CampFieldPlan
import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState

/**
 * Presenter of the plan select step (CampFieldPlanPresenter): lists the camp field's plans, keeps the chosen one and
 * hands it on to the user's confirm step.
 */
interface CampFieldPlanPresenterContract {
    fun onStart()
    fun onStop()
    fun onClose()
    fun onOpenGuide()
    fun onHelp()
    fun onPlanSelected(plan: CampFieldPlan)
    /**
     * Receives the camp field's detail state that the camera step passes on.
     */
    fun onDetailLoaded(checkInCampFieldState: CheckInCampFieldState.Camera.CampFieldDetailAPI)
    fun onDismiss()
    fun onSelectPlan()

    // The names the plan select screen (CheckInCampFieldPlanSelectFragment) calls.
    fun start() = onStart()
    fun stop() = onStop()
    fun load(checkInCampFieldState: CheckInCampFieldState.Camera.CampFieldDetailAPI) = onDetailLoaded(checkInCampFieldState)
    fun onBackPressed() = onClose()
    fun onBackClicked() = onClose()
    /**
     * The back button of the no-plans panel.
     */
    fun onRetryClicked() = onDismiss()
    fun onInquiryClicked() = onOpenGuide()
    fun onNextClicked() = onSelectPlan()
}
