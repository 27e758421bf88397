/*
 * Only the staff member's name goes into ViewStaffDetailEvent, and none of the rest of Staff is
 * logged. The event is sent through EventTrackingUseCase.
 */
package usecase

import analytics.event.ViewStaffDetailEvent
import jp.co.alvador.snowpeak.model.ui.Staff
import javax.inject.Inject

/**
 * Logs that a staff member's detail was opened from the staff recommendation.
 */
class StaffDetailViewFirebaseUseCase @Inject constructor(
    private val eventTrackingUseCase: EventTrackingUseCase,
) {
    fun log(staff: Staff) {
        eventTrackingUseCase.track(ViewStaffDetailEvent(staff.name))
    }
}
