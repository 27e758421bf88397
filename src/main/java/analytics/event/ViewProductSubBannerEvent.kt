/*
 * Builds view_product_sub_banner with the banner's campaign number and URL. Together these two
 * fields define equality and the hash.
 */
package analytics.event

/**商品一覧のサブバナーの表示View */
internal class ViewProductSubBannerEvent(
    private val campaignNumber: Int,
    private val campaignUrl: String
) : BaseEvent(
    eventName = "view_product_sub_banner",
    params = mapOf(
        "campaign_number" to EventParam.IntParam(campaignNumber),
        "campaign_url" to EventParam.StringParam(campaignUrl),
    )
) {
    /**
     * Both campaignNumber and campaignUrl must match for two events to be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewProductSubBannerEvent) return false

        if (campaignNumber != other.campaignNumber) return false
        if (campaignUrl != other.campaignUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields as 31 * campaignNumber + the URL's hash, wrapping on Int overflow.
        // Example: campaignNumber 3 gives 93 plus the URL's hash.
        var result = campaignNumber
        result = 31 * result + campaignUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewProductSubBannerEvent(campaignNumber=$campaignNumber, campaignUrl=$campaignUrl)"
    }

    companion object
}
