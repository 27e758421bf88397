/*
 * Moshi model holding one image's original_url, with a default value.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class RepairKarteOriginalImage(
    @Json(name = "original_url") val originalUrl: String = ""
)
