/*
 * Pairs tag text with a URL and reports whether both are filled.
 */
package jp.co.alvador.snowpeak.model.ui

data class CampaignTagItem(
    val text: String,
    val url: String
) {
    fun isNotEmpty(): Boolean = text.isNotEmpty() && url.isNotEmpty()

    companion object {
        // Both fields are empty, so isNotEmpty() returns false for this value.
        fun empty(): CampaignTagItem {
            return CampaignTagItem("", "")
        }
    }
}
