/*
 * Moshi model of the startup payload: a maintenance window with start, end and message, plus the
 * required Android version as a Long.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import org.threeten.bp.LocalDateTime

data class Startup(
    val maintenance: Maintenance,
    @Json(name = "required_version") val requiredVersion: RequiredVersion,
) {
    data class Maintenance(
        @Json(name = "start_at") val startAt: LocalDateTime,
        @Json(name = "end_at") val endAt: LocalDateTime,
        val message: String,
    )

    data class RequiredVersion(
        val android: Long,
    )
}
