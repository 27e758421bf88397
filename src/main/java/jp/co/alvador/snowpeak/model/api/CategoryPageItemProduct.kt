/*
 * Category page product parsed by Moshi and made Parcelable by @Parcelize. Only discount is
 * nullable, and saleType holds a list of strings.
 */
package jp.co.alvador.snowpeak.model.api

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryPageItemProduct(
    val code: String,
    val discount: String?,
    @Json(name = "image_url") val imageUrl: String,
    val name: String,
    @Json(name = "price_with_tax") val priceWithTax: Int,
    @Json(name = "sale_type") val saleType: List<String>
) : Parcelable
