/*
 * Moshi-parsed category banner entry pairing a caption comment with the image address read from
 * the "image_url" JSON key.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class CategoryTopImageItem(
    val comment: String,
    @Json(name = "image_url") val imageUrl: String
)
