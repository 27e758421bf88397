/*
 * Same shape as the search-screen category event, but under its own name; the category string is
 * sent as given.
 */
package analytics.event

import analytics.event.EventParam.StringParam

/**
 * アプリトップ画面のタブからカテゴリを選択したイベント
 */
class TapProductsCategoryFromTopEvent(
    category: String,
) : BaseEvent(
    eventName = "tap_products_category_button_from_top",
    params = mapOf(
        "category" to StringParam(category),
    ),
) {
    companion object
}
