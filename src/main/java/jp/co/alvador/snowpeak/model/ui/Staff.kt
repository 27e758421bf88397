/*
 * Staff profile with an optional comment; Parcelize generates its Parcel reading and writing.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Staff(
	val comment: String?,
	val description: String,
	val icon: LoadableImage.Url,
	val name: String
) : Parcelable
