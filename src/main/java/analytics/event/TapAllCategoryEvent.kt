/*
 * Chooses the event name from the product category, then passes only that name to BaseEvent.
 */
package analytics.event

import jp.co.alvador.snowpeak.model.ProductCategoryCode

/** カテゴリ一覧の「すべて」画面へ遷移 */
internal class TapAllCategoryEvent(
        productCategoryCode: ProductCategoryCode
) : BaseEvent(toEventName(productCategoryCode)) {

    companion object {
        /**
         * This is a companion function, so it can run inside the superclass call. The when has no
         * else branch, so a new ProductCategoryCode value breaks compilation until it is mapped.
         * Example: KIDS gives tap_apparel_kids_all_category.
         */
        fun toEventName(productCategoryCode: ProductCategoryCode): String =
            when (productCategoryCode) {
                // CAMP is reported under the gear event name.
                ProductCategoryCode.CAMP -> "tap_gear_all_category"
                ProductCategoryCode.MEN -> "tap_apparel_mens_all_category"
                ProductCategoryCode.WOMEN -> "tap_apparel_womens_all_category"
                ProductCategoryCode.KIDS -> "tap_apparel_kids_all_category"
                ProductCategoryCode.ACCESSORY -> "tap_apparel_accessories_all_category"
            }
    }
}
