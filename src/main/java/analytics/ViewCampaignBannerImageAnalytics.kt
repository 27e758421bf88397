/*
 * Logs a "view_campaign_banner_image" event with the banner's number, which must be positive.
 */
package analytics

import tracking.AnalyticsLauncher
import android.os.Bundle
import usecase.ViewCampaignBannerImageTracker
import javax.inject.Inject

class ViewCampaignBannerImageAnalytics @Inject constructor(
    private val analyticsLauncher: AnalyticsLauncher
) : ViewCampaignBannerImageTracker {
    override fun trackViewCampaignBannerImage(campaignBannerNumber: Int) {
        // Numbering starts at 1: 0 or a negative value throws IllegalArgumentException, and no
        // event is logged.
        require(campaignBannerNumber > 0)
        analyticsLauncher.logEvent(
            "view_campaign_banner_image",
            Bundle().apply {
                putInt("campaign_banner_number", campaignBannerNumber)
            }
        )
    }

    companion object
}
