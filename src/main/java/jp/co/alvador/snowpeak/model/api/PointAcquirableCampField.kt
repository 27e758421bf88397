/*
 * Holds one camp field's id, name and coordinates as decoded data.
 */
package jp.co.alvador.snowpeak.model.api

data class PointAcquirableCampField(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val name: String
)
