package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

/**
 * A null or blank url turns this into a Message item rather than Content.
 */
data class Notification(
    val id: Long,
    val message: String,
    @Json(name = "image_url")
    val imageUrl: String?,
    @Json(name = "published_at")
    val publishedAt: ZonedDateTime,
    val title: String,
    val url: String?,
)
