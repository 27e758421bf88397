/*
 * Holds a campaign tag and its link, and can convert them into a UI CampaignTagItem.
 */
package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.model.ui.CampaignTagItem

data class CampaignTag(
    val tag: String,
    val link: String,
) {
    fun toCampaignTagItem() = CampaignTagItem(tag, link)
}
