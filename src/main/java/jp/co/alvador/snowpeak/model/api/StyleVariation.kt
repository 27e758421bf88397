/*
 * Parcelable style option that Moshi reads from JSON, mapping the image_url and is_selected keys
 * to camelCase properties.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StyleVariation(
    val code: String,
    @Json(name = "image_url") val imageURL: String,
    @Json(name = "is_selected") val isSelected: Boolean,
    val name: String
) : Parcelable
