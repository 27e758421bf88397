/*
 * Parcelable ranked product read from API JSON, with snake_case keys mapped to properties by
 * @Json.
 */
package jp.co.alvador.snowpeak.model.api

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * discount is the only nullable property, and price and priceWithTax are separate Int values.
 */
@Parcelize
data class RankingProduct(
    val code: String,
    val discount: String?,
    @Json(name = "image_url")
    val imageUrl: String,
    @Json(name = "in_stock")
    val inStock: Boolean,
    val name: String,
    val price: Int,
    @Json(name = "price_with_tax")
    val priceWithTax: Int,
    @Json(name = "ranking_order")
    val rankingOrder: Int,
    @Json(name = "sale_type")
    val saleType: List<String>
) : Parcelable
