/*
 * View for feed search: results, empty and error states, loading, suggestions, search history and
 * focus, with defaults under HomeFeedSearchPresenter's names.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.HomeFeedItem

interface FeedSearchView {
    fun showArticles(articles: List<HomeFeedItem.Article>)
    fun showEmpty()
    fun showError()

    fun showLoading()
    fun hideLoading()

    fun openArticle(article: HomeFeedItem.Article)
    fun showSuggestions(words: List<String>)

    fun clearSuggestions()

    fun showSearchResults(articles: List<HomeFeedItem.Article>)
    fun showEmptyState()
    fun focusSearchView()
    fun showSearchHistory(words: List<String>)
    fun finishSearch()

    // The presenter's calls, under the names HomeFeedSearchPresenter uses.
    fun showResults(articles: List<HomeFeedItem.Article>) = showSearchResults(articles)

    /**
     * A search is running.
     */
    fun showInitial() = showLoading()
    /**
     * Showing the keyboard focuses the search view, and close ends the search through
     * finishSearch.
     */
    fun showKeyboard() = focusSearchView()
    fun close() = finishSearch()
}
