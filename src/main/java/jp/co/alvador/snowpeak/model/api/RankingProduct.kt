package jp.co.alvador.snowpeak.model.api

import android.os.Parcelable
import Z6.e_2
import kotlinx.parcelize.Parcelize

/**
 * discount is the only nullable field. price and priceWithTax are stored separately, not derived
 * from each other.
 */
@Parcelize
data class RankingProduct(
    val code: String,
    val discount: String?,
    @e_2(name = "image_url")
    val imageUrl: String,
    @e_2(name = "in_stock")
    val inStock: Boolean,
    val name: String,
    val price: Int,
    @e_2(name = "price_with_tax")
    val priceWithTax: Int,
    @e_2(name = "ranking_order")
    val rankingOrder: Int,
    @e_2(name = "sale_type")
    val saleType: List<String>
) : Parcelable
