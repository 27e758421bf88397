/*
 * A new product as a parcelable category page item, with every field overriding a
 * CategoryPageItemProduct property.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewProduct(
    override val code: String,
    override val discount: String?,
    override val image: LoadableImage,
    override val name: String,
    override val priceWithTax: Int,
    override val saleType: List<String>,
) : CategoryPageItemProduct, Parcelable
