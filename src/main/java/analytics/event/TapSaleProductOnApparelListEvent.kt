/*
 * List-screen counterpart of the apparel sale tap event. The name again comes from the category
 * through the companion's eventName, but only the product name is sent and no number is checked.
 */
package analytics.event

import analytics.event.EventParam.StringParam
import jp.co.alvador.snowpeak.model.FeaturedApparelProductCategoryCode

/**
 * アパレル一覧のセール商品をタップしたときのイベント
 */
class TapSaleProductOnApparelListEvent(
    categoryCode: FeaturedApparelProductCategoryCode,
    productName: String,
) : BaseEvent(
    eventName = eventName(categoryCode),
    params = mapOf("product_name" to StringParam(productName)),
) {
    companion object {
        fun eventName(categoryCode: FeaturedApparelProductCategoryCode): String {
            return when (categoryCode) {
                FeaturedApparelProductCategoryCode.MEN -> "tap_sale_product_on_apparel_mens_list"
                FeaturedApparelProductCategoryCode.WOMEN -> "tap_sale_product_on_apparel_womens_list"
            }
        }
    }
}
