/*
 * Sealed Parcelable event with two variants, so a when over it can be exhaustive; Item carries the
 * API-model ProductSubCategory, not the same-named UI class in this package.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ProductCategorySelectedEvent : Parcelable {
    @Parcelize
    data class All(
        val rootCategoryName: String,
        val categoryName: String,
        val categoryCode: String
    ) : ProductCategorySelectedEvent()

    @Parcelize
    data class Item(
        val rootCategoryName: String,
        val categoryName: String,
        val productSubCategory: jp.co.alvador.snowpeak.model.api.ProductSubCategory
    ) : ProductCategorySelectedEvent()
}
