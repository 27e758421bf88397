/*
 * Builds a tap event for a new product in the apparel list. Its name depends on the category, and
 * the product name goes in product_name.
 */
package analytics.event

import jp.co.alvador.snowpeak.model.FeaturedApparelProductCategoryCode

/**アパレルリストの新着商品タップView */
internal class TapNewProductOnApparelListEvent(
    categoryCode: FeaturedApparelProductCategoryCode,
    productName: String
) : BaseEvent(
    eventName = toEventName(categoryCode),
    params = mapOf("product_name" to EventParam.StringParam(productName))
) {
    companion object {
        /**
         * This is a companion function, so it runs before the instance exists. The when covers MEN
         * and WOMEN with no else branch, so a new code breaks compilation. Example: WOMEN gives
         * tap_new_product_on_apparel_womens_list.
         */
        fun toEventName(categoryCode: FeaturedApparelProductCategoryCode): String =
            when (categoryCode) {
                FeaturedApparelProductCategoryCode.MEN -> "tap_new_product_on_apparel_mens_list"
                FeaturedApparelProductCategoryCode.WOMEN -> "tap_new_product_on_apparel_womens_list"
            }
    }
}
