/*
 * Receives the tapped link's URL together with its recommendation position.
 */
package usecase

/**
 * Sends the TapStaffRecommendProductLink event to analytics.
 */
interface TapStaffRecommendProductLinkTracker {
    fun trackTapStaffRecommendProductLink(linkUrl: String, recommendNumber: Int)
}
