package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.HomeFeedItem

/**
 * Contract for the feed search screen, covering results, empty, error, loading and suggestions.
 */
interface FeedSearchView {
    fun showArticles(articles: List<HomeFeedItem.Article>)
    fun showEmpty()
    fun showError()

    fun showLoading()
    fun hideLoading()

    fun openArticle(article: HomeFeedItem.Article)
    fun showSuggestions(words: List<String>)

    fun clearSuggestions()
}
