/*
 * Wraps the list of campaign tags.
 */
package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.model.ui.CampaignTagItem

data class CampaignTags(
    val items: List<CampaignTag>,
) {
    /**
     * Converts only the first tag. An empty list yields CampaignTagItem.empty(), never null.
     */
    fun firstCampaignTagItem(): CampaignTagItem {
        return items.firstOrNull()?.toCampaignTagItem() ?: CampaignTagItem.empty()
    }
}
