/*
 * Pairs apparel and outdoor ranking items read from the apparel_ranking and outdoor_ranking keys,
 * and parcels them by delegating to each RankingItem in a fixed order.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Ranking(
	@Json(name = "apparel_ranking") val apparelRanking: RankingItem,
	@Json(name = "outdoor_ranking") val outdoorRanking: RankingItem
) : Parcelable {
	override fun describeContents(): Int = 0

	/**
	 * Writes apparel first and outdoor second with no marker between them, so createFromParcel
	 * must read back in exactly this order.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		apparelRanking.writeToParcel(dest, flags)
		outdoorRanking.writeToParcel(dest, flags)
	}

	companion object CREATOR : Parcelable.Creator<Ranking> {
		override fun createFromParcel(parcel: Parcel): Ranking {
			// parcelableCreator looks up the Creator of RankingItem; the first read fills
			// apparelRanking and the second outdoorRanking, matching the write order.
			return Ranking(parcelableCreator<RankingItem>().createFromParcel(parcel), parcelableCreator<RankingItem>().createFromParcel(parcel))
		}

		override fun newArray(size: Int): Array<Ranking?> {
			return arrayOfNulls(size)
		}
	}
}
