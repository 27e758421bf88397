/*
 * Builds an apparel-top sale tap event whose name is picked per category by the companion's
 * eventName. The product name goes as a string parameter and the sale product number as an integer
 * parameter.
 */
package analytics.event

import analytics.event.EventParam.IntParam
import analytics.event.EventParam.StringParam
import jp.co.alvador.snowpeak.model.FeaturedApparelProductCategoryCode

/**
 * アパレルトップのセール商品をタップしたときのイベント
 */
class TapSaleProductOnApparelEvent(
    categoryCode: FeaturedApparelProductCategoryCode,
    productName: String,
    saleProductNumber: Int
) : BaseEvent(
    eventName = eventName(categoryCode),
    params = mapOf(
        "product_name" to StringParam(productName),
        "product_number" to IntParam(saleProductNumber)
    )
) {
    companion object {
        fun eventName(categoryCode: FeaturedApparelProductCategoryCode): String {
            return when (categoryCode) {
                FeaturedApparelProductCategoryCode.MEN -> "tap_sale_product_on_apparel_mens_top"
                FeaturedApparelProductCategoryCode.WOMEN -> "tap_sale_product_on_apparel_womens_top"
            }
        }
    }

    init {
        // Only positive numbers pass: 0 or -1 throws IllegalArgumentException, after the BaseEvent
        // superclass has already been constructed.
        require(saleProductNumber > 0)
    }
}
