/*
 * Gift summary with code, name, points and optional image URL.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class PointGift(
    val code: String,
    @Json(name = "image_url") val imageURL: String?,
    val name: String,
    val point: Int
)
