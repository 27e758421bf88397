package jp.co.alvador.snowpeak.model.api

import Z6.e_2

/**
 * All fields are required, and planId and imageSize are strings, not numbers.
 */
data class CampFieldCheckInPayload(
    val code: String,
    @e_2(name = "plan_id") val planId: String,
    val location: Location,
    @e_2(name = "image_size") val imageSize: String,
    val platform: String
)
