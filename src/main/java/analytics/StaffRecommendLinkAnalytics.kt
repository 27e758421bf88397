/*
 * Logs a "tap_staff_recommend_link_button" event whose only parameter is the tapped link's URL.
 */
package analytics

import tracking.AnalyticsLauncher
import android.os.Bundle
import jp.co.alvador.snowpeak.model.ui.Link
import usecase.StaffRecommendLinkTracker
import javax.inject.Inject

class StaffRecommendLinkAnalytics @Inject constructor(
    private val analyticsLauncher: AnalyticsLauncher
) : StaffRecommendLinkTracker {
    /**
     * The parameter type accepts only Link.Valid, so other kinds of Link cannot be passed here.
     */
    override fun trackStaffRecommendLinkTap(link: Link.Valid) {
        analyticsLauncher.logEvent(
            "tap_staff_recommend_link_button",
            Bundle().apply {
                putString("url", link.url)
            }
        )
    }

    companion object
}
