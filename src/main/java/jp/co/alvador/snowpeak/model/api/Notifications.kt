package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

/**
 * A null next marks the last page.
 */
data class Notifications(
    val items: List<Notification>,
    @Json(name = "last_read_id")
    val lastReadId: Long?,
    val next: String?,
)
