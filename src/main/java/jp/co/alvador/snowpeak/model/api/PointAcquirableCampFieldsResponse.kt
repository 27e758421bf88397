package jp.co.alvador.snowpeak.model.api

import Z6.e_2

/**
 * One checkInRadius is shared by every item, and items may be empty.
 */
data class PointAcquirableCampFieldsResponse(
    @e_2(name = "checkin_radius") val checkInRadius: Double,
    val items: List<PointAcquirableCampField>
)
