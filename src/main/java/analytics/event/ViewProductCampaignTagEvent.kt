/*
 * Builds view_product_campaign_tag, carrying the campaign link as campaign_url. The URL alone
 * decides equality and the hash.
 */
package analytics.event

/** 商品詳細画面のキャンペーンリンクView */
internal class ViewProductCampaignTagEvent(
        private val campaignUrl: String
) : BaseEvent(
        eventName = "view_product_campaign_tag",
        params = mapOf("campaign_url" to EventParam.StringParam(campaignUrl))
) {
    /**
     * Two events are equal exactly when their campaignUrl strings match, which keeps equals
     * consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewProductCampaignTagEvent) return false

        if (campaignUrl != other.campaignUrl) return false

        return true
    }

    override fun hashCode(): Int {
        return campaignUrl.hashCode()
    }

    override fun toString(): String {
        return "ViewProductCampaignTag(campaignUrl=$campaignUrl)"
    }

    companion object
}
