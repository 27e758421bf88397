package jp.co.alvador.snowpeak.model.api

import Z6.e_2

/**
 * imageURLs may be null, while onlineStoreURL and summary are required.
 */
data class PointGiftDetail(
    val code: String,
    @e_2(name = "image_urls") val imageURLs: List<String>?,
    val name: String,
    @e_2(name = "online_store_url") val onlineStoreURL: String,
    val point: Int,
    val summary: String
)
