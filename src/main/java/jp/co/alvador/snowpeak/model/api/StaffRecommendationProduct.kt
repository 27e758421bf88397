/*
 * Moshi-mapped API shape of one recommended product: a required image URL plus an optional link
 * text and URL.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class StaffRecommendationProduct(
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "link_text") val linkText: String?,
    @Json(name = "link_url") val linkUrl: String?,
)
