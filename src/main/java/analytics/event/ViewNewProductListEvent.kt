/*
 * New product list view event with a fixed name. Its category parameter is a label derived from
 * the category code, not the code itself.
 */
package analytics.event

import analytics.event.EventParam.StringParam
import jp.co.alvador.snowpeak.model.FeaturedApparelProductCategoryCode

/**
 * 新商品一覧を表示したときのイベント
 */
class ViewNewProductListEvent(
    categoryCode: FeaturedApparelProductCategoryCode,
) : BaseEvent(
    eventName = "view_new_product_list",
    params = mapOf(
        "category" to StringParam(categoryName(categoryCode)),
    )
) {
    companion object {
        /**
         * Maps each of the two codes to its own label; with no else branch, adding a code stops
         * compilation here until it gets a label.
         */
        fun categoryName(categoryCode: FeaturedApparelProductCategoryCode): String {
            return when (categoryCode) {
                FeaturedApparelProductCategoryCode.MEN -> "メンズ"
                FeaturedApparelProductCategoryCode.WOMEN -> "ウィメンズ"
            }
        }
    }
}
