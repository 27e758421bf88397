/*
 * A favourited product as parsed from JSON. The discount, image URL and stock flag may be null,
 * and all other fields are required.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class Favorite(
    val code: String,
    val discount: String?,
    @Json(name = "image_url") val imageURL: String?,
    @Json(name = "in_stock") val inStock: Boolean?,
    val name: String,
    val price: Int,
    @Json(name = "price_with_tax") val priceWithTax: Int,
    @Json(name = "sale_type") val saleType: List<String>,
    val salesItemCode: String
)
