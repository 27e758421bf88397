/*
 * Bundles a featured apparel category code, its category and its new and sale product lists.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcelable
import jp.co.alvador.snowpeak.model.FeaturedApparelProductCategoryCode
import kotlinx.parcelize.Parcelize

/**
 * Parcelize needs every property type, list elements included, to be parcelable.
 */
@Parcelize
data class ApparelCategoryViewPagerItem(
    val featuredApparelProductCategoryCode: FeaturedApparelProductCategoryCode,
    val newProducts: List<NewProduct>,
    val saleProducts: List<SaleProduct>,
    val category: ProductCategory
) : Parcelable
