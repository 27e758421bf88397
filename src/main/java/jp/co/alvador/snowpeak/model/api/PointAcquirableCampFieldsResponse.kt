/*
 * Pairs a camp field list with the radius read from checkin_radius.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class PointAcquirableCampFieldsResponse(
    @Json(name = "checkin_radius") val checkInRadius: Double,
    val items: List<PointAcquirableCampField>
)
