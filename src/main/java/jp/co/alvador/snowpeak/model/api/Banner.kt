/*
 * Holds one banner's campaign and media URLs, read from snake_case JSON keys.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class Banner(
    @Json(name = "campaign_url") val campaignURL: String,
    @Json(name = "media_url") val mediaURL: String
)
