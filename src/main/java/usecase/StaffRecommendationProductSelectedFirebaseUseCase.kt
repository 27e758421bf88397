/*
 * log and execute both end in the same single tracker call with the same number, so a shown pager
 * page and an opened product produce identical events.
 */
package usecase

/**
 * Logs that a staff-recommended product was opened from the products top; the number is the
 * product's 1-based position in the recommendation.
 */
class StaffRecommendationProductSelectedFirebaseUseCase(
    private val tracker: ViewStaffRecommendProductTracker,
) {
    fun log(recommendNumber: Int) {
        tracker.trackViewStaffRecommendProduct(recommendNumber)
    }

    /** The same as [log]; the recommendation pager calls it on each page shown. */
    fun execute(recommendNumber: Int) = log(recommendNumber)
}
