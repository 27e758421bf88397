/*
 * Logs a tap on a popular category with its code, name and ranking order. The private constructor
 * makes the two factories the only way to create one.
 */
package analytics.event

import analytics.event.EventParam.IntParam
import analytics.event.EventParam.StringParam
import jp.co.alvador.snowpeak.model.ui.PopularCategoryItem

/**
 * 商品トップ画面の人気カテゴリ（アウトドアギア・アパレル）をタップしたイベント
 */
class TapPopularCategoryEvent private constructor(
    eventName: String,
    item: PopularCategoryItem,
) : BaseEvent(
    eventName = eventName,
    params = mapOf(
        "category_code" to StringParam(item.code),
        "category_name" to StringParam(item.categoryName),
        "ranking_order" to IntParam(item.rankingOrder),
    ),
) {
    companion object {
        /**
         * Each factory accepts only its own PopularCategoryItem subtype, so an item cannot be
         * logged under the other name.
         */
        fun outdoorGear(item: PopularCategoryItem.OutdoorGear) =
            TapPopularCategoryEvent("tap_popular_outdoor_gear_category", item)

        fun apparel(item: PopularCategoryItem.Apparel) =
            TapPopularCategoryEvent("tap_popular_apparel_category", item)
    }
}
