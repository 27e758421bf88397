package usecase

/**
 * Logs the view of the campaign banner at a 1-based position of the products top banner pager.
 */
class ViewCampaignBannerImageFirebaseUseCase(
    private val tracker: ViewCampaignBannerImageTracker,
) {
    fun log(campaignBannerNumber: Int) {
        tracker.trackViewCampaignBannerImage(campaignBannerNumber)
    }
}
