/*
 * Sends the search keyword that returned zero results, unchanged, as a string parameter under one
 * fixed name.
 */
package analytics.event

import analytics.event.EventParam.StringParam

/**
 * キーワード検索で0件のクエリを出力するイベント
 */
class ViewKeywordSearchNullEvent(
    searchKeyword: String
) : BaseEvent(
    eventName = "view_keyword_search_null",
    params = mapOf(
        "search_keyword" to StringParam(searchKeyword),
    )
) {
    companion object
}
