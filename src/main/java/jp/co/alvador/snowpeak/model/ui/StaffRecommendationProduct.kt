/*
 * Pairs a product image with its link; Parcelize generates the Parcel code.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StaffRecommendationProduct(
	val image: LoadableImage,
	val link: Link
): Parcelable
