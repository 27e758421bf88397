/*
 * Holds the plan-selection state given by setState. On next, it logs a tap event and passes a User
 * state built from that state to the confirm screen.
 */
package app.presenter

import app.ui.presenter.CheckInPlanContract
import app.ui.presenter.CheckInView
import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState
import usecase.EventTrackingUseCase
import analytics.event.TapAllianceCfUserConfirmEvent
import javax.inject.Inject

class CheckInPlanPresenter @Inject constructor(
    private val view: CheckInView,
    private val eventTrackingUseCase: EventTrackingUseCase
) : CheckInPlanContract {

    private lateinit var checkInCampFieldState: CheckInCampFieldState.PlanSelect

    override fun onStart() {
        view.setUp()
    }

    override fun onStop() {
        view.tearDown()
    }

    override fun onNextClicked() {
        eventTrackingUseCase.track(TapAllianceCfUserConfirmEvent())
        // setState must have run first, since reading the unset lateinit state here throws
        // UninitializedPropertyAccessException.
        view.goToConfirm(CheckInCampFieldState.User(checkInCampFieldState))
    }

    override fun onBackClicked() {
        view.goBack()
    }

    override fun setState(checkInCampFieldState: CheckInCampFieldState.PlanSelect) {
        this.checkInCampFieldState = checkInCampFieldState
        view.showCheckInState(checkInCampFieldState)
    }
}
