/*
 * One size option parsed by Moshi, with JSON key is_selected mapped to isSelected.
 */
package jp.co.alvador.snowpeak.model.api

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SizeVariation(
    val code: String,
    @Json(name = "is_selected") val isSelected: Boolean,
    val name: String,
) : Parcelable
