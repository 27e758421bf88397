/*
 * Full gift details; only imageURLs may be null, while onlineStoreURL is required.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class PointGiftDetail(
    val code: String,
    @Json(name = "image_urls") val imageURLs: List<String>?,
    val name: String,
    @Json(name = "online_store_url") val onlineStoreURL: String,
    val point: Int,
    val summary: String
)
