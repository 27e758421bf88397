/*
 * Forwards the link URL and its position to the tracker unchanged; neither value is checked here.
 */
package usecase

/**
 * Logs a tap on a staff recommendation product's link; recommendNumber counts from 1.
 */
class StaffRecommendationUseCase(
    private val tracker: TapStaffRecommendProductLinkTracker,
) {
    fun logClick(linkUrl: String, recommendNumber: Int) {
        tracker.trackTapStaffRecommendProductLink(linkUrl, recommendNumber)
    }
}
