/*
 * Forwards the banner's position unchanged, so the caller must supply the 1-based numbering
 * because nothing here adjusts it.
 */
package usecase

import javax.inject.Inject

/**
 * Logs the view of the campaign banner at a 1-based position of the products top banner pager.
 */
class ViewCampaignBannerImageFirebaseUseCase @Inject constructor(
    private val tracker: ViewCampaignBannerImageTracker,
) {
    fun log(campaignBannerNumber: Int) {
        tracker.trackViewCampaignBannerImage(campaignBannerNumber)
    }
}
