/*
 * A staff recommendation is either Valid, carrying staff, title, products and a valid link, or
 * None; Parcelize parcels both.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class StaffRecommendation : Parcelable {

	@Parcelize
	data class Valid(
		val description: String,
		val link: Link.Valid,
		val products: List<StaffRecommendationProduct>,
		val staff: Staff,
		val title: String
	) : StaffRecommendation()

	@Parcelize
	object None : StaffRecommendation()
}
