/*
 * Declares the news search presenter and maps the fragment's event names onto it through default
 * methods: onViewCreated starts it through bind, typed queries go to onKeywordChanged, focusing
 * the search field shows the history through onRefresh, and removing a history word goes to
 * onRemoveHistory.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.HomeFeedItem

/**
 * Presenter of the news search screen (FeedSearchFragment2); implemented by app.presenter.HomeFeedSearchPresenter.
 */
interface FeedSearchPresenter {
    /**
     * Starts the screen: loads the search history and subscribes to the keywords for the view's lifetime.
     */
    fun bind()

    /**
     * Shows the search history again.
     */
    fun onRefresh()
    fun onKeywordChanged(keyword: String)
    fun onArticleClick(article: HomeFeedItem.Article)
    fun onBackPressed()
    fun onRemoveHistory(keyword: String)

    // The screen's events under the names the fragment calls them by.
    fun onViewCreated() = bind()
    fun search(query: String) = onKeywordChanged(query)
    fun onSearchFocused() = onRefresh()
    fun onArticleClicked(article: HomeFeedItem.Article) = onArticleClick(article)
    fun onHistoryRemoved(word: String) = onRemoveHistory(word)
}
