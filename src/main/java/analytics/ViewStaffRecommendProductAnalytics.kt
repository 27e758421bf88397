/*
 * Logs a "view_staff_recommend_product" event with the recommendation number as an int parameter.
 */
package analytics

import tracking.AnalyticsLauncher
import android.os.Bundle
import usecase.ViewStaffRecommendProductTracker
import javax.inject.Inject

class ViewStaffRecommendProductAnalytics @Inject constructor(
    private val analyticsLauncher: AnalyticsLauncher
) : ViewStaffRecommendProductTracker {
    override fun trackViewStaffRecommendProduct(recommendNumber: Int) {
        // The number must be at least 1; for example, 0 throws IllegalArgumentException before
        // anything is logged.
        require(recommendNumber > 0)
        analyticsLauncher.logEvent(
            "view_staff_recommend_product",
            Bundle().apply {
                putInt("recommend_number", recommendNumber)
            }
        )
    }

    companion object
}
