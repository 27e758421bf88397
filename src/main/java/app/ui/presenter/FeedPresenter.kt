/*
 * Pairs the home feed's presenter with its view. The presenter takes the load, refresh, retry and
 * scroll events and the taps on banners, numbered sub-banners, articles and section titles; the
 * view replaces its items through showFeed, switches between content and error, shows or hides the
 * refresh spinner, and opens a URL or a category.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.HomeFeedItem
import jp.co.alvador.snowpeak.model.ui.HomeFeedSectionTitle

/**
 * Presenter of the news home feed (HomeFeedFragment): banners, sub-banners and the article sections.
 */
interface FeedPresenter {
    /**
     * isFirstLoad is false when the view is recreated from saved state; the feed already loaded is shown again.
     */
    fun loadFeed(isFirstLoad: Boolean)

    /**
     * enabled is true while the list shows nothing but its footer (the feed is empty or its load failed).
     */
    fun setRefreshEnabled(enabled: Boolean)

    fun retry()

    /**
     * The pull-to-refresh gesture, which setRefreshEnabled turns on and off.
     */
    fun onRefresh()

    /**
     * canScroll false means the list is at its bottom.
     */
    fun onScrolled(canScroll: Boolean)

    fun onBannerClick(banner: HomeFeedItem.Banners.Banner)

    fun onSubBannerClick(number: Int, banner: HomeFeedItem.SubBanners.SubBanner)

    fun onArticleClick(item: HomeFeedItem.Article)

    fun onSectionTitleClick(section: HomeFeedSectionTitle)
}

/**
 * The home feed screen as its presenter drives it (HomeFeedFragment.feedView).
 */
interface FeedView {
    fun setupViews()

    /**
     * Replaces the items shown.
     */
    fun showFeed(articles: List<HomeFeedItem>)
    fun showContent()
    fun showError()
    fun clearFeed()
    fun hideRefreshing()
    fun postShowRefreshing()
    fun openUrl(url: String)
    fun openCategory(section: HomeFeedSectionTitle)
}
