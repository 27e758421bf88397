/*
 * Presenter for choosing a check-in plan: it receives a PlanSelect state, lifecycle events and
 * next and back clicks, with defaults under the confirm screen's names.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState

interface CheckInPresenter {
    fun onStart()
    fun onStop()

    fun onNextClicked()
    fun onBackClicked()
    fun setState(checkInCampFieldState: CheckInCampFieldState.PlanSelect)

    // The names the confirm screen (CheckInConfirmFragment) calls.
    fun start() = onStart()
    fun stop() = onStop()
    fun initialize(checkInCampFieldState: CheckInCampFieldState.PlanSelect) = setState(checkInCampFieldState)
    fun onBackClick() = onBackClicked()
    fun onConfirmClick() = onNextClicked()
}
