package jp.co.alvador.snowpeak.model.api

import android.os.Parcelable
import Z6.e_2
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a whole ranking and its products can pass through a Bundle.
 */
@Parcelize
data class RankingItem(
    val products: List<RankingProduct>,
    @e_2(name = "title_en")
    val titleEn: String,
    @e_2(name = "title_jp")
    val titleJp: String
) : Parcelable
