/*
 * Server reply to a check-in: the running check-in count and the points granted.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class CheckInResult(
    @Json(name = "checkin_count") val checkinCount: Int,
    @Json(name = "given_point") val givenPoint: Int
)
