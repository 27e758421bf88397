/*
 * Logs a "tap_staff_recommend_product_link_button" event with the link URL as a string and the
 * recommendation number as an int.
 */
package analytics

import tracking.AnalyticsLauncher
import android.os.Bundle
import usecase.TapStaffRecommendProductLinkTracker
import javax.inject.Inject

class TapStaffRecommendProductLinkAnalytics @Inject constructor(
    private val analyticsLauncher: AnalyticsLauncher
) : TapStaffRecommendProductLinkTracker {
    override fun trackTapStaffRecommendProductLink(linkUrl: String, recommendNumber: Int) {
        analyticsLauncher.logEvent(
            "tap_staff_recommend_product_link_button",
            Bundle().apply {
                putString("link_url", linkUrl)
                // recommendNumber is not checked, so zero or negative values are logged as given.
                putInt("recommend_number", recommendNumber)
            }
        )
    }

    companion object
}
