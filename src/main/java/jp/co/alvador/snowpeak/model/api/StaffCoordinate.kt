/*
 * One staff coordinate entry parsed by Moshi from snake_case keys; staffHeight is nullable, other
 * fields are non-null.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class StaffCoordinate(
    @Json(name = "detail_url") val detailUrl: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "rank_order") val rankOrder: Int,
    @Json(name = "staff_height") val staffHeight: Int?,
    @Json(name = "staff_name") val staffName: String,
)
