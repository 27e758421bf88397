/*
 * Models one ranked category entry from API JSON as one of two subtypes that carry identical
 * fields, with snake_case keys mapped by @Json. The extension function turns each entry into the
 * matching PopularCategoryItem subtype, adding the title resource of the corresponding
 * RootCategory and copying the other fields.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import jp.co.alvador.snowpeak.model.RootCategory
import jp.co.alvador.snowpeak.model.ui.PopularCategoryItem

/**
 * Being sealed lets the when in toPopularCategoryItem stay exhaustive without an else branch, so a
 * new subtype must get its own branch there.
 */
sealed class RankingCategoryItem {
    abstract val code: String
    abstract val rankingOrder: Int
    abstract val categoryName: String
    abstract val imageUrl: String
    abstract val parentCategoryName: String

    data class OutdoorGear(
        @Json(name = "category_name")
        override val categoryName: String,
        override val code: String,
        @Json(name = "image_url")
        override val imageUrl: String,
        @Json(name = "parent_category_name")
        override val parentCategoryName: String,
        @Json(name = "ranking_order")
        override val rankingOrder: Int
    ) : RankingCategoryItem()

    /**
     * Same fields and JSON keys as OutdoorGear; only the subtype tells the two kinds apart.
     */
    data class Apparel(
        @Json(name = "category_name")
        override val categoryName: String,
        override val code: String,
        @Json(name = "image_url")
        override val imageUrl: String,
        @Json(name = "parent_category_name")
        override val parentCategoryName: String,
        @Json(name = "ranking_order")
        override val rankingOrder: Int
    ) : RankingCategoryItem()
}

/**
 * Arguments are positional, so their order must match the PopularCategoryItem constructors: title
 * resource first, then categoryName, code, imageUrl, parentCategoryName and rankingOrder.
 */
fun RankingCategoryItem.toPopularCategoryItem(): PopularCategoryItem =
    when (this) {
        is RankingCategoryItem.OutdoorGear -> PopularCategoryItem.OutdoorGear(
            RootCategory.OUTDOOR_GEAR.titleResId,
            categoryName,
            code,
            imageUrl,
            parentCategoryName,
            rankingOrder
        )
        is RankingCategoryItem.Apparel -> PopularCategoryItem.Apparel(
            RootCategory.APPAREL.titleResId,
            categoryName,
            code,
            imageUrl,
            parentCategoryName,
            rankingOrder
        )
    }
