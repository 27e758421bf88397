/*
 * Parcelable set of three image URL strings for day, evening and night.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckInToCampFieldCompleteImages(
    val dayImageUrl: String,
    val eveningImageUrl: String,
    val nightImageUrl: String,
) : Parcelable
