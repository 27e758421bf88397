/*
 * Takes only the banner's position number; no banner content is passed.
 */
package usecase

/**
 * Logs that a campaign banner image was shown. Implemented by analytics.ViewCampaignBannerImageAnalytics.
 */
interface ViewCampaignBannerImageTracker {
    fun trackViewCampaignBannerImage(campaignBannerNumber: Int)
}
