package jp.co.alvador.snowpeak.model.api

import Z6.e_2

/**
 * Both URLs are kept as plain strings, and nothing here checks their format.
 */
data class Banner(
    @e_2(name = "campaign_url") val campaignURL: String,
    @e_2(name = "media_url") val mediaURL: String
)
