/*
 * Builds a tab-view event whose name encodes the apparel category, then passes only that name to
 * BaseEvent.
 */
package analytics.event

import jp.co.alvador.snowpeak.model.FeaturedApparelProductCategoryCode

/**アパレルタブ毎のトップ画面View */
internal class ViewApparelTopTabEvent(
    categoryCode: FeaturedApparelProductCategoryCode
) : BaseEvent(toEventName(categoryCode)) {

    companion object {
        /**
         * MEN gives view_mens_tab_on_apparel_top. With no else branch, every new category code
         * needs a mapping here.
         */
        fun toEventName(categoryCode: FeaturedApparelProductCategoryCode): String =
            when (categoryCode) {
                FeaturedApparelProductCategoryCode.MEN -> "view_mens_tab_on_apparel_top"
                FeaturedApparelProductCategoryCode.WOMEN -> "view_womens_tab_on_apparel_top"
            }
    }
}
