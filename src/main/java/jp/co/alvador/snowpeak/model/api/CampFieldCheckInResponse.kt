/*
 * Check-in result from JSON: points earned, the field and plan names, and separate image URLs for
 * day, evening and night.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class CampFieldCheckInResponse(
    @Json(name = "acquired_life_value_points") val acquiredLifeValuePoints: Long,
    @Json(name = "camp_field_name") val campFieldName: String,
    @Json(name = "day_image_url") val dayImageUrl: String,
    @Json(name = "evening_image_url") val eveningImageUrl: String,
    @Json(name = "night_image_url") val nightImageUrl: String,
    @Json(name = "plan_name") val planName: String
)
