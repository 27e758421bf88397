/*
 * A gift history entry with quantity, status and a ThreeTenBP ZonedDateTime date; image URL is
 * optional.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

data class PointGiftHistory(
    val code: String,
    val date: ZonedDateTime,
    @Json(name = "image_url") val imageUrl: String?,
    val name: String,
    val point: Int,
    val quantity: Int,
    val status: String
)
