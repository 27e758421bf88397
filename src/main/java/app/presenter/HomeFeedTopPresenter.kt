/*
 * Builds the home feed in one request. load zips the banners, the sub-banners and a sequential
 * fetch of each section's first page, turns the three results into rows with buildFeed, and keeps
 * the rows in items for later replays. isLoading guards load, so refresh, retry and
 * setRefreshEnabled never start a second request while one runs. The subscription is disposed when
 * the fragment's view is destroyed.
 */
package app.presenter

import analytics.BannersRepository
import analytics.HomeFeedRepository
import analytics.event.ViewNewsArticleEvent
import analytics.event.ViewNewsBannerEvent
import analytics.event.ViewNewsSubBannerEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.api.SnowPeakApi2
import app.ui.presenter.FeedPresenter
import app.ui.presenter.FeedView
import autodispose2.androidx.lifecycle.autoDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import jp.co.alvador.snowpeak.model.FeedListCategoryId
import jp.co.alvador.snowpeak.model.api.Banners
import jp.co.alvador.snowpeak.model.api.toArticle
import jp.co.alvador.snowpeak.model.api.toBanners
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem
import jp.co.alvador.snowpeak.model.ui.HomeFeedSectionTitle
import timber.log.Timber
import usecase.EventTrackingUseCase

/**
 * Loads the news home feed: the banner carousel (/v1/news/banners), the sub-banners (/v1/news/sub-banners) and the
 * first page of each section's articles (/v1/news/posts/{code}), all at once; a failure of any of them shows the
 * error view. The loaded rows are kept, so a view recreated from saved state shows them again without a reload.
 */
class HomeFeedTopPresenter @Inject constructor(
    private val fragment: Fragment,
    private val view: FeedView,
    private val bannersRepository: BannersRepository,
    private val homeFeedRepository: HomeFeedRepository,
    private val serviceClient: SnowPeakApi2,
    private val eventTrackingUseCase: EventTrackingUseCase
) : FeedPresenter {

    /**
     * Empty until a load succeeds and emptied again on failure; in both cases the next loadFeed
     * requests anew.
     */
    private var items: List<HomeFeedItem> = emptyList()
    /**
     * Reset on success, on error and on disposal, so a request ended by the view's destruction
     * does not block the next load.
     */
    private var isLoading = false

    override fun loadFeed(isFirstLoad: Boolean) {
        view.setupViews()
        // A kept feed is shown without a request unless this is the first load.
        if (isFirstLoad || items.isEmpty()) {
            load()
        } else {
            view.showFeed(items)
            view.showContent()
        }
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        // Disabling never cancels a load; enabling starts one only when none is running.
        if (enabled && !isLoading) load()
    }

    override fun retry() = load()

    override fun onRefresh() = load()

    /** The home feed shows one page of each section; the section title opens the paged list. */
    override fun onScrolled(canScroll: Boolean) = Unit

    override fun onBannerClick(banner: HomeFeedItem.Banners.Banner) {
        eventTrackingUseCase.track(ViewNewsBannerEvent(banner.campaignURL))
        view.openUrl(banner.campaignURL)
    }

    override fun onSubBannerClick(number: Int, banner: HomeFeedItem.SubBanners.SubBanner) {
        eventTrackingUseCase.track(ViewNewsSubBannerEvent(number, banner.campaignUrl))
        view.openUrl(banner.campaignUrl)
    }

    override fun onArticleClick(item: HomeFeedItem.Article) {
        eventTrackingUseCase.track(ViewNewsArticleEvent(item))
        // An article with an empty url is tracked but opens nothing.
        if (item.url.isNotEmpty()) view.openUrl(item.url)
    }

    override fun onSectionTitleClick(section: HomeFeedSectionTitle) = view.openCategory(section)

    private fun load() {
        if (isLoading) return
        isLoading = true
        view.postShowRefreshing()
        // concatMapSingle fetches the first page (null cursor) of each section one after another
        // in SECTIONS order and pairs each result with its section. A failure of any one section
        // fails the whole list.
        val sections = Observable.fromIterable(SECTIONS)
            .concatMapSingle { section ->
                homeFeedRepository.fetchHomeFeed(FeedListCategoryId.from(section), null)
                    .map { feed -> section to feed.feedMediaList.map { it.toArticle() } }
            }
            .toList()
        // zip waits for all three sources and fails when any one of them fails, so the feed is
        // shown whole or not at all.
        Singles.zip(bannersRepository.fetchBanners(), serviceClient.fetchBannerGroup(), sections)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { isLoading = false }
            .autoDispose(fragment.viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe(
                { (banners, subBanners, articles) ->
                    isLoading = false
                    // toMap keys the article rows by section, and buildFeed then reads them in
                    // SECTIONS order.
                    items = buildFeed(banners, subBanners, articles.toMap())
                    view.hideRefreshing()
                    view.showFeed(items)
                    view.showContent()
                },
                {
                    isLoading = false
                    Timber.e(it)
                    // The kept rows are dropped on error, so the next loadFeed requests again
                    // instead of replaying stale rows.
                    items = emptyList()
                    view.clearFeed()
                    view.showError()
                }
            )
    }

    /**
     * Sections come in a fixed order and an empty one is left out with its title; the footer is always last.
     */
    private fun buildFeed(
        banners: Banners,
        subBanners: Banners,
        articles: Map<HomeFeedSectionTitle, List<HomeFeedItem.Article>>
    ): List<HomeFeedItem> {
        val result = mutableListOf<HomeFeedItem>()
        // The banner and sub-banner rows appear only when the API returned at least one banner.
        if (banners.banners.isNotEmpty()) result.add(banners.toBanners())
        if (subBanners.banners.isNotEmpty()) {
            result.add(HomeFeedItem.SubBanners(subBanners.banners.map { HomeFeedItem.SubBanners.SubBanner(it.campaignURL, it.mediaURL) }))
        }
        // With ITEM_LIMIT at 8, Products and Events show up to 4 articles in a pager and Episode
        // up to 8 cards. Every other section shows up to 4 half items, whose side follows the
        // index within that section, 0 to 3.
        for (section in SECTIONS) {
            val list = articles[section].orEmpty()
            if (list.isEmpty()) continue
            result.add(HomeFeedItem.SectionTitle(section))
            when (section) {
                HomeFeedSectionTitle.Products, HomeFeedSectionTitle.Events ->
                    result.add(HomeFeedItem.ArticlesViewPagerStyle(list.take(ITEM_LIMIT / 2)))
                HomeFeedSectionTitle.Episode -> result.add(HomeFeedItem.ArticlesCardsStyle(list.take(ITEM_LIMIT)))
                else -> list.take(ITEM_LIMIT / 2).forEachIndexed { index, article ->
                    result.add(HomeFeedItem.ArticleHalfItemStyle(article, HomeFeedItem.ArticleHalfItemStyle.Side.fromListIndex(index)))
                }
            }
        }
        result.add(HomeFeedItem.Footer)
        return result.toList()
    }

    companion object {
        /**
         * Most articles any section shows; pager and half-item sections show half of it.
         */
        private const val ITEM_LIMIT = 8

        /**
         * One order for both the section requests and the sections in the feed.
         */
        private val SECTIONS = listOf(
            HomeFeedSectionTitle.All,
            HomeFeedSectionTitle.Products,
            HomeFeedSectionTitle.Episode,
            HomeFeedSectionTitle.Information,
            HomeFeedSectionTitle.Events,
            HomeFeedSectionTitle.PressRelease,
        )
    }
}
