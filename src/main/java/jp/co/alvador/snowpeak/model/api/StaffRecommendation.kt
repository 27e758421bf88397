/*
 * Staff recommendation block with text, a link, staff details and a list of
 * StaffRecommendationProduct entries; Moshi maps snake_case keys.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

/**
 * Only staffComment is nullable.
 */
data class StaffRecommendation(
    val description: String,
    @Json(name = "link_text") val linkText: String,
    @Json(name = "link_url") val linkUrl: String,
    val products: List<StaffRecommendationProduct>,
    @Json(name = "staff_comment") val staffComment: String?,
    @Json(name = "staff_description") val staffDescription: String,
    @Json(name = "staff_icon") val staffIcon: String,
    @Json(name = "staff_name") val staffName: String,
    val title: String,
)
