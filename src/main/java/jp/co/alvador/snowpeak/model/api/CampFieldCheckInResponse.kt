package jp.co.alvador.snowpeak.model.api

import Z6.e_2

/**
 * Points are a Long, and each part of the day has its own image URL.
 */
data class CampFieldCheckInResponse(
    @e_2(name = "acquired_life_value_points") val acquiredLifeValuePoints: Long,
    @e_2(name = "camp_field_name") val campFieldName: String,
    @e_2(name = "day_image_url") val dayImageUrl: String,
    @e_2(name = "evening_image_url") val eveningImageUrl: String,
    @e_2(name = "night_image_url") val nightImageUrl: String,
    @e_2(name = "plan_name") val planName: String
)
