/*
 * Parcelable ranking list read from API JSON, holding its products plus English and Japanese
 * titles.
 */
package jp.co.alvador.snowpeak.model.api

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RankingItem(
    val products: List<RankingProduct>,
    @Json(name = "title_en")
    val titleEn: String,
    @Json(name = "title_jp")
    val titleJp: String
) : Parcelable
