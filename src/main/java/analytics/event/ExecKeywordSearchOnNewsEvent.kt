/*
 * Builds exec_keyword_search_on_news, sending the keyword unchanged as search_keyword.
 */
package analytics.event

internal class ExecKeywordSearchOnNewsEvent(
    searchKeyword: String
) : BaseEvent(
    eventName = "exec_keyword_search_on_news",
    params = mapOf("search_keyword" to EventParam.StringParam(searchKeyword))
) {
    companion object
}
