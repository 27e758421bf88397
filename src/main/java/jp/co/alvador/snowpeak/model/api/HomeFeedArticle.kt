package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

/**
 * Represents an article in HomeFeed
 */
data class HomeFeedArticle(
    val id: String = "",
    @Json(name = "image_url") val imageURL: String? = "",
    @Json(name = "is_new") val isNew: Boolean = false,
    @Json(name = "published_at") val publishedAt: ZonedDateTime = ZonedDateTime.now(),
    val title: String = "",
    val url: String = "",
    val category: HomeFeedCategory? = null,
    @Json(name = "readtime") val readTime: String? = null,
)
