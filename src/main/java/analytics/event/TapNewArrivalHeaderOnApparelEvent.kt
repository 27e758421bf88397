/*
 * Names a tap on an apparel top's new-arrival header after the category it happened in, and sends
 * it with no parameters.
 */
package analytics.event

import jp.co.alvador.snowpeak.model.FeaturedApparelProductCategoryCode

/**
 * アパレルトップの新着商品の見出しをタップしたときのイベント
 */
class TapNewArrivalHeaderOnApparelEvent(
    categoryCode: FeaturedApparelProductCategoryCode
) : BaseEvent(
    eventName = eventName(categoryCode),
) {
    /**
     * eventName lives in the companion because the name must be computed before BaseEvent is
     * constructed, when no instance exists yet.
     */
    companion object {
        /**
         * Names end in top, like the other apparel top events; a new category needs a branch.
         */
        fun eventName(categoryCode: FeaturedApparelProductCategoryCode): String {
            return when (categoryCode) {
                FeaturedApparelProductCategoryCode.MEN -> "tap_new_arrival_header_on_apparel_mens_top"
                FeaturedApparelProductCategoryCode.WOMEN -> "tap_new_arrival_header_on_apparel_womens_top"
            }
        }
    }
}
