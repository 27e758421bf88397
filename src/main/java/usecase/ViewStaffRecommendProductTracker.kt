/*
 * Takes the 1-based recommendation number, and both entry points of
 * StaffRecommendationProductSelectedFirebaseUseCase call it.
 */
package usecase

/**
 * Logs the view of a staff-recommended product. Implemented by
 * analytics.ViewStaffRecommendProductAnalytics.
 */
interface ViewStaffRecommendProductTracker {
    fun trackViewStaffRecommendProduct(recommendNumber: Int)
}
