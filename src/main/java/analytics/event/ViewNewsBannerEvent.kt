/*
 * Builds view_news_banner with the banner's campaign_url. Equality, hashing and toString use only
 * that URL.
 */
package analytics.event

/**ニュース画面でバナー */
internal class ViewNewsBannerEvent(
    private val campaignUrl: String
) : BaseEvent(
    eventName = "view_news_banner",
    params = mapOf(
        "campaign_url" to EventParam.StringParam(campaignUrl)
    )
) {
    /**
     * URLs compare by string content, so two instances built from the same URL are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewNewsBannerEvent) return false

        if (campaignUrl != other.campaignUrl) return false

        return true
    }

    override fun hashCode(): Int {
        return campaignUrl.hashCode()
    }

    override fun toString(): String {
        return "ViewNewsBannerEvent(campaignUrl=$campaignUrl)"
    }

    companion object
}
