package jp.co.alvador.snowpeak.model.api

import Z6.e_2

/**
 * imageURL may be null, and point has no range check.
 */
data class PointGift(
    val code: String,
    @e_2(name = "image_url") val imageURL: String?,
    val name: String,
    val point: Int
)
