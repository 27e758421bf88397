/*
 * Request body for a camp field check-in; the plan ID and image size use snake_case keys.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import jp.co.alvador.snowpeak.model.CampFieldLocation as Location

data class CampFieldCheckInPayload(
    val code: String,
    @Json(name = "plan_id") val planId: String,
    val location: Location,
    @Json(name = "image_size") val imageSize: String,
    val platform: String
)
