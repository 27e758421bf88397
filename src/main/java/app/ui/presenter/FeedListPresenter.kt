/*
 * Pairs the article list's presenter, which the fragment's lifecycle drives as a
 * DefaultLifecycleObserver, with the view it drives and an alias of that view for the module. The
 * presenter gets the category, whether the view is new, the scroll state, retry and article taps;
 * the view appends articles, clears them, shows loading or an error, and opens URLs.
 */
package app.ui.presenter

import androidx.lifecycle.DefaultLifecycleObserver
import jp.co.alvador.snowpeak.model.FeedListCategoryId
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem

/**
 * Presenter of the article list of one feed category (FeedListFragment); observes the fragment's lifecycle.
 */
interface FeedListPresenter : DefaultLifecycleObserver {
    /**
     * isFirstCreated tells a newly created view apart from one created again for the same
     * category.
     */
    fun onViewCreated(feedListCategoryId: FeedListCategoryId, isFirstCreated: Boolean)

    /**
     * canScroll false means the list is at its bottom.
     */
    fun onScrolled(canScroll: Boolean)

    fun retry()

    fun onArticleClicked(article: HomeFeedItem.Article)
}

/**
 * The article list screen as its presenter drives it.
 */
interface FeedListView {
    fun setUp(feedListCategoryId: FeedListCategoryId)

    /**
     * Appends the items to those shown.
     */
    fun showArticles(articles: List<HomeFeedItem>)
    fun showError()
    fun clearArticles()
    fun hideLoading()
    fun showLoading()
    fun openUrl(url: String)
}

/**
 * The list view as FeedListModule names it (FeedListFragment.viewHolder).
 */
typealias FeedListState = FeedListView
