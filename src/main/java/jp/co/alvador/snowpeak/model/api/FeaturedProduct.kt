/*
 * Moshi API model of a featured product, mapping image_url to imageUrl.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class FeaturedProduct(
    val code: String,
    @Json(name = "image_url") val imageUrl: String,
    val name: String
)
