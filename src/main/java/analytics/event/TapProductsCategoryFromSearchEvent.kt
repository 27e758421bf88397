/*
 * Sends one fixed event name, with the chosen category passed through unchanged as a string
 * parameter.
 */
package analytics.event

import analytics.event.EventParam.StringParam

/**
 * 検索画面からカテゴリを選択したイベント
 */
class TapProductsCategoryFromSearchEvent(
    category: String,
) : BaseEvent(
    eventName = "tap_products_category_button_from_search",
    params = mapOf(
        "category" to StringParam(category),
    ),
) {
    companion object
}
