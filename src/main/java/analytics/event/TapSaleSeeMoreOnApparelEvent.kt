/*
 * Parameterless event for the apparel top's sale "see more" tap. The companion's eventName chooses
 * a separate name for the men's and women's categories.
 */
package analytics.event

import jp.co.alvador.snowpeak.model.FeaturedApparelProductCategoryCode

/**
 * アパレルトップのセール商品の「もっと見る」をタップしたときのイベント
 */
class TapSaleSeeMoreOnApparelEvent(
    categoryCode: FeaturedApparelProductCategoryCode
) : BaseEvent(
    eventName = eventName(categoryCode),
) {
    companion object {
        fun eventName(categoryCode: FeaturedApparelProductCategoryCode): String {
            return when (categoryCode) {
                FeaturedApparelProductCategoryCode.MEN -> "tap_sale_see_more_on_apparel_mens_top"
                FeaturedApparelProductCategoryCode.WOMEN -> "tap_sale_see_more_on_apparel_womens_top"
            }
        }
    }
}
