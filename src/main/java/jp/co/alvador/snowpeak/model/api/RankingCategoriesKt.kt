/*
 * Converts ranking categories to popular categories, casting each converted item to the matching
 * subtype; a conversion returning another subtype throws ClassCastException.
 */
package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.model.ui.PopularCategories
import jp.co.alvador.snowpeak.model.ui.PopularCategoryItem

fun RankingCategories.toPopularCategories() =
        PopularCategories(
                apparel.map { it.toPopularCategoryItem() as PopularCategoryItem.Apparel },
                outdoorGear.map { it.toPopularCategoryItem() as PopularCategoryItem.OutdoorGear })
