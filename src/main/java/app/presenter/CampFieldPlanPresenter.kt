/*
 * Drives a camp-field plan picker. onDetailLoaded stores the camera state and either shows an
 * empty state or lists its plans, showing again any plan already chosen through onPlanSelected.
 * onSelectPlan tracks the chosen plan and hands the view a PlanSelect built from that plan and the
 * stored state. onClose and onSelectPlan read the stored state, so onDetailLoaded must run before
 * them.
 */
package app.presenter

import analytics.event.TapAllianceCfPlanFaqEvent
import analytics.event.TapAllianceCfPlanSelectEvent
import app.ui.presenter.CampFieldPlanPresenterContract
import app.ui.presenter.CampFieldPlanView
import usecase.EventTrackingUseCase
import jp.co.alvador.snowpeak.model.CampFieldPlan
import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState

class CampFieldPlanPresenter(
    private val view: CampFieldPlanView,
    private val eventTrackingUseCase: EventTrackingUseCase
) : CampFieldPlanPresenterContract {

    /**
     * Set only by onDetailLoaded; hasNoPlans, onClose and onSelectPlan read it, and a read before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var checkInCampFieldState: CheckInCampFieldState.Camera.CampFieldDetailAPI
    /**
     * Stays null until onPlanSelected and is kept across loads, so onDetailLoaded can show the
     * chosen plan again.
     */
    private var selectedPlan: CampFieldPlan? = null

    private fun hasNoPlans() = checkInCampFieldState.plans.isEmpty()

    override fun onStart() {
        view.showProgress()
    }

    override fun onStop() {
        view.hideProgress()
    }

    override fun onClose() {
        if (hasNoPlans()) {
            view.showNoPlans()
            return
        }

        view.close()
    }

    override fun onOpenGuide() {
        eventTrackingUseCase.track(TapAllianceCfPlanFaqEvent())
        view.showGuide()
    }

    override fun onHelp() = view.showNoPlans()

    override fun onPlanSelected(plan: CampFieldPlan) {
        this.selectedPlan = plan
        view.showPlan(plan)
        view.updateSubmitButton()
    }

    override fun onDetailLoaded(checkInCampFieldState: CheckInCampFieldState.Camera.CampFieldDetailAPI) {
        this.checkInCampFieldState = checkInCampFieldState

        if (hasNoPlans()) {
            view.showEmptyState()
            return
        }

        view.showPlans(checkInCampFieldState.plans)

        // A plan chosen before this load is shown again and the submit button is refreshed; if no
        // plan was chosen, the plan list alone is shown.
        selectedPlan?.let {
            view.showPlan(it)
            view.updateSubmitButton()
        }
    }

    override fun onDismiss() = view.close()

    override fun onSelectPlan() {
        // With no plan chosen this throws IllegalStateException, so nothing is tracked and no
        // navigation happens.
        val selectedPlan = selectedPlan ?: throw IllegalStateException("プラン選択済でないとこのボタンは押下できません")
        eventTrackingUseCase.track(
            TapAllianceCfPlanSelectEvent(
                selectedPlan.id.toString(),
                selectedPlan.name
            )
        )
        view.navigateToPlanSelect(
            CheckInCampFieldState.PlanSelect(
                selectedPlan,
                checkInCampFieldState
            )
        )
    }
}
