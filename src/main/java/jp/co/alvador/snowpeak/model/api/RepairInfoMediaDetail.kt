/*
 * Names one media file by its stored, original and thumbnail filenames, using snake_case JSON
 * keys.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import java.io.Serializable

data class RepairInfoMediaDetail(
        val filename: String,
        @Json(name = "original_filename") val originalFilename: String,
        @Json(name = "thumbnail_filename") val thumbnailFilename: String
): Serializable {
}
