/*
 * Catalog entry whose image_url JSON key is mapped to imageUrl.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class Catalog(
    @Json(name = "image_url") val imageUrl: String
)
