/*
 * Accepts only Link.Valid, so an invalid link can never be logged. The link passes to the tracker
 * unchanged.
 */
package usecase

import jp.co.alvador.snowpeak.model.ui.Link
import javax.inject.Inject

/**
 * Logs a tap on the staff recommendation's link on the products top.
 */
class StaffRecommendLinkFirebaseUseCase @Inject constructor(
    private val tracker: StaffRecommendLinkTracker,
) {
    fun log(link: Link.Valid) {
        tracker.trackStaffRecommendLinkTap(link)
    }
}
