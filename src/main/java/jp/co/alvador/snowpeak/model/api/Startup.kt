package jp.co.alvador.snowpeak.model.api

import Z6.e_2
import org.threeten.bp.LocalDateTime

data class Startup(
    val maintenance: Maintenance,
    @e_2(name = "required_version") val requiredVersion: RequiredVersion,
) {
    /**
     * Start and end are local date-times with no zone or offset attached.
     */
    data class Maintenance(
        @e_2(name = "start_at") val startAt: LocalDateTime,
        @e_2(name = "end_at") val endAt: LocalDateTime,
        val message: String,
    )

    data class RequiredVersion(
        val android: Long,
    )
}
