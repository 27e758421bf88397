/*
 * Defines the parcelable fields a category page product exposes, with a nullable discount.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcelable

interface CategoryPageItemProduct : Parcelable {
    val code: String
    val image: LoadableImage
    val name: String
    val priceWithTax: Int
    val discount: String?
    val saleType: List<String>
}
