/*
 * Row types of a search result list: a result-count header, one article per result, and a footer.
 */
package jp.co.alvador.snowpeak.model.ui

sealed class HomeFeedSearchListItem {

    object Footer : HomeFeedSearchListItem()

    class Header(val searchResultCount: Int) : HomeFeedSearchListItem()

    class ResultItem(val article: HomeFeedItem.ArticleHalfItemStyle) : HomeFeedSearchListItem()
}
