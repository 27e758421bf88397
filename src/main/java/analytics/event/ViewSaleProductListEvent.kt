/*
 * Builds view_sale_product_list, sending the apparel category as a Japanese label rather than as
 * an enum name.
 */
package analytics.event

import jp.co.alvador.snowpeak.model.FeaturedApparelProductCategoryCode

/** セール商品一覧画面View */
internal class ViewSaleProductListEvent(
    categoryCode: FeaturedApparelProductCategoryCode
) : BaseEvent(
    eventName = "view_sale_product_list",
    params = mapOf("category" to EventParam.StringParam(toCategoryName(categoryCode)))
) {
    companion object {
        /**
         * MEN maps to メンズ and WOMEN to ウィメンズ. With no else branch, each new category code needs a
         * label here.
         */
        fun toCategoryName(categoryCode: FeaturedApparelProductCategoryCode): String = when(categoryCode) {
            FeaturedApparelProductCategoryCode.MEN -> "メンズ"
            FeaturedApparelProductCategoryCode.WOMEN -> "ウィメンズ"
        }
    }
}
