/*
 * Wraps the items list of StaffCoordinate entries from one JSON response.
 */
package jp.co.alvador.snowpeak.model.api

data class StaffCoordinateResponse(
    val items: List<StaffCoordinate>
)
