/*
 * Steps an onboarding dialog through four pages in the order of displayOrderStatuses and keeps the
 * current page in currentStatus. onReset returns to the first page. onNext tracks the page being
 * left and shows the next one, or closes the view after the last page. onCloseClick tracks the
 * current page before closing. Page numbers sent to the view and to analytics are 1-based
 * positions in that list, sent with the total count.
 */
package app.presenter

import analytics.event.CloseAllianceCfPointOnboardingEvent
import analytics.event.TapAllianceCfPointOnboardingNextEvent
import analytics.event.TapViewAllianceCfListEvent
import app.ui.presenter.CheckInOnBoardingPresenter
import app.ui.presenter.CheckInOnBoardingView
import usecase.EventTrackingUseCase

class StepPresenter(
    private val view: CheckInOnBoardingView,
    private val eventTrackingUseCase: EventTrackingUseCase
) : CheckInOnBoardingPresenter {

    sealed class Status {
        object Beginning : Status()
        object Middle : Status()
        object Ending : Status()
        object Closing : Status()
    }

    /**
     * Pages are shown in this order. statusCount is derived from this list, so adding a page here
     * also changes the total passed to the view.
     */
    private val displayOrderStatuses = listOf(Status.Beginning, Status.Middle, Status.Ending, Status.Closing)
    private val statusCount = displayOrderStatuses.size
    private var currentStatus: Status = displayOrderStatuses.first()

    /**
     * Returns the 1-based position; for example, Middle gives 2. A status missing from the list
     * throws Error instead of returning 0.
     */
    private fun position(status: Status, displayOrderStatuses: List<Status>): Int {
        val position = displayOrderStatuses.indexOf(status)
        if (position == -1) throw Error("与えられたstatusがdisplayOrderListに含まれていません")
        return position + 1
    }

    /**
     * Returns null after the last entry; for example, Closing is at index 3, and asking for index
     * 4 gives null. A missing status has index -1, which would yield the first entry.
     */
    private fun nextStatus(status: Status, displayOrderStatuses: List<Status>): Status? {
        val index = displayOrderStatuses.indexOf(status)
        return displayOrderStatuses.getOrNull(index + 1)
    }

    private fun showStatus(status: Status) {
        val position = position(status, displayOrderStatuses)
        when (status) {
            Status.Beginning -> view.showBeginning(position, statusCount)
            Status.Middle -> view.showMiddle(position, statusCount)
            Status.Ending -> view.showEnding(position, statusCount)
            Status.Closing -> view.showClosing(position, statusCount)
        }
    }

    override fun onBack() {
        eventTrackingUseCase.track(
            CloseAllianceCfPointOnboardingEvent(
                position(currentStatus, displayOrderStatuses)
            )
        )
    }

    override fun onReset() {
        currentStatus = displayOrderStatuses.first()
        showStatus(currentStatus)
    }

    override fun onNext() {
        // The event carries the page being left and is tracked before advancing. On Closing there
        // is no next page, so the view closes and currentStatus stays unchanged.
        eventTrackingUseCase.track(
            TapAllianceCfPointOnboardingNextEvent(
                position(currentStatus, displayOrderStatuses)
            )
        )
        val nextStatus = nextStatus(currentStatus, displayOrderStatuses)
        if (nextStatus == null) {
            view.close()
            return
        }
        currentStatus = nextStatus
        showStatus(currentStatus)
    }

    override fun onComplete() {
        eventTrackingUseCase.track(TapViewAllianceCfListEvent())
        view.finishOnboarding()
    }

    override fun onCancel() = view.close()
    override fun onDismiss() = view.close()

    // The dialog's taps: the page and its button go on, the close button closes, the facilities link finishes.
    override fun onViewCreated() = onReset()
    override fun onTopAreaClick() = onNext()
    override fun onBottomClick() = onNext()
    /**
     * Tracks the close with the current page number, then closes the view.
     */
    override fun onCloseClick() {
        onBack()
        onCancel()
    }
    override fun onFacilitiesClick() = onComplete()
}
