package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

/** Picture information */
data class Image(
    val code: String?,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "link_url") val linkUrl: String?,
    @Json(name = "thumbnail_url") val thumbnailUrl: String,
    val title: String
)
