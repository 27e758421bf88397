/*
 * Builds the home feed by fetching banners and feed items together, arranging them into an ordered
 * list of section rows, and passing user taps on to the view and to event tracking. loadArticles
 * is the one load path; reload and the start of a pull-to-refresh both reach it. Its result flows
 * through buildFeed into the view. uiState records whether the current load is a retry, and the
 * success and error handlers read and reset that flag.
 */
package jp.co.alvador.snowpeak.ui.presenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

import logging.ErrorLogger as Logger

import tracking.ArticleClickEvent
import tracking.BannerClickEvent
import tracking.SectionClickEvent

import jp.co.alvador.snowpeak.model.api.Banners
import jp.co.alvador.snowpeak.model.api.toBanners
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem
import jp.co.alvador.snowpeak.model.ui.HomeFeedItems
import jp.co.alvador.snowpeak.model.ui.HomeFeedSectionTitle

import usecase.EventTrackingUseCase
import usecase.HomeBannerUseCase
import usecase.HomeFeedUseCase

import state.HomeFeedState

import contract.HomeFeedPresenterContract
import contract.HomeFeedView
import contract.LifecycleHost

class HomeFeedPresenter(
    fragment: Fragment,
    private val view: HomeFeedView,
    private val homeFeedUseCase: HomeFeedUseCase,
    private val homeBannerUseCase: HomeBannerUseCase,
    private val eventTrackingUseCase: EventTrackingUseCase
) : HomeFeedPresenterContract, LifecycleHost by LifecycleHost.of(fragment) {

    /**
     * Holds the running load subscription; cleared on pause so a result that arrives afterwards is
     * dropped instead of reaching the view.
     */
    private val disposables = CompositeDisposable()
    /**
     * Replaced with copies rather than mutated; here only isRetrying and isRefreshing are read or
     * written.
     */
    private var uiState = HomeFeedState()

    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    // clear() disposes the running load but, unlike dispose(), leaves the
                    // container usable for the next loadArticles call.
                    Lifecycle.Event.ON_PAUSE -> disposables.clear()
                    Lifecycle.Event.ON_DESTROY -> lifecycle.removeObserver(this)
                    else -> Unit
                }
            }
        })
    }

    override fun loadArticles() {
        // Zip emits only once both fetches succeed; if either fails, the whole load goes to
        // onError and no partial feed is shown. Handlers placed after observeOn run on the main
        // thread.
        Singles
            .zip(homeBannerUseCase.fetchBanners(), homeFeedUseCase.fetchItems())
            .doOnSubscribe { view.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { retryLoad() }
            .subscribeBy(
                onError = {
                    Logger.logError(it)
                    uiState = uiState.copy(isRetrying = false)
                    view.showError()
                },
                onSuccess = { (banners, items) ->
                    val feedItems = buildFeed(banners, items)

                    if (uiState.isRetrying) {
                        // Only a load started by reload has isRetrying set, so hideLoading is
                        // called just on that path; resetting the flag makes a later plain load
                        // skip this branch.
                        uiState = uiState.copy(isRetrying = false)
                        view.hideLoading()
                    }

                    view.showItems(feedItems)
                    view.showContent()
                }
            )
            .addTo(disposables)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // No-op
    }

    override fun onBannerClicked(banner: HomeFeedItem.Banners.Banner) {
        view.openUrl(banner.campaignURL)
        eventTrackingUseCase.track(BannerClickEvent(banner.campaignURL))
    }

    override fun onArticleClicked(article: HomeFeedItem.Article) {
        // The click is tracked even when the URL is empty and nothing is opened.
        eventTrackingUseCase.track(ArticleClickEvent(article))
        if (article.url.isNotEmpty()) {
            view.openUrl(article.url)
        }
    }

    override fun reload() {
        // Set before loading so the success handler knows to hide the loading indicator; the error
        // handler also resets it.
        uiState = uiState.copy(isRetrying = true)
        loadArticles()
    }

    override fun onSectionClicked(section: HomeFeedSectionTitle) {
        eventTrackingUseCase.track(SectionClickEvent(section))
        view.openSection(section)
    }

    override fun onRefreshFinished(refreshing: Boolean) {
        view.stopRefresh()
        uiState = uiState.copy(isRefreshing = false)
    }

    override fun onRefreshChanged(refreshing: Boolean) {
        if (refreshing) {
            loadArticles()
        }
    }

    private fun retryLoad() {
        // Runs from doOnSuccess, before onSuccess, so an error shown by an earlier failed load is
        // hidden before the new items appear.
        view.hideError()
    }

    /**
     * Sections follow a fixed order: banners, All, Products, Episode, Information, Events, Press
     * release, footer. A section and its title row are added only when its source list is
     * non-empty, but the footer is always appended, so all-empty input yields just [Footer].
     */
    private fun buildFeed(banners: Banners, items: HomeFeedItems): List<HomeFeedItem> {
        val result = mutableListOf<HomeFeedItem>()

        // Banners
        if (banners.banners.isNotEmpty()) {
            result.add(banners.toBanners())
        }

        // All
        if (items.all.isNotEmpty()) {
            result.add(HomeFeedItem.SectionTitle(HomeFeedSectionTitle.All))
            // With ITEM_LIMIT 8 this keeps at most 4 articles; for 10 items the feed gets the
            // title plus 4 half-width rows with sides taken from indices 0 to 3.
            val introItems = items.all.take(ITEM_LIMIT / 2)
            result.addAll(
                pairWithSides(introItems).map { (side, article) ->
                    HomeFeedItem.ArticleHalfItemStyle(article, side)
                }
            )
        }

        // Products
        if (items.products.isNotEmpty()) {
            result.add(HomeFeedItem.SectionTitle(HomeFeedSectionTitle.Products))
            result.add(
                HomeFeedItem.ArticlesViewPagerStyle(items.products.take(ITEM_LIMIT / 2))
            )
        }

        // Episode
        if (items.episode.isNotEmpty()) {
            result.add(HomeFeedItem.SectionTitle(HomeFeedSectionTitle.Episode))
            // Episode alone uses the full limit, so up to 8 cards go into one row.
            result.add(
                HomeFeedItem.ArticlesCardsStyle(items.episode.take(ITEM_LIMIT))
            )
        }

        // Information
        if (items.information.isNotEmpty()) {
            result.add(HomeFeedItem.SectionTitle(HomeFeedSectionTitle.Information))
            result.addAll(
                pairWithSides(
                    items.information.take(ITEM_LIMIT / 2)
                ).map { (side, article) ->
                    HomeFeedItem.ArticleHalfItemStyle(article, side)
                }
            )
        }

        // Events
        if (items.events.isNotEmpty()) {
            result.add(HomeFeedItem.SectionTitle(HomeFeedSectionTitle.Events))
            result.add(
                HomeFeedItem.ArticlesViewPagerStyle(items.events.take(ITEM_LIMIT / 2))
            )
        }

        // Press release
        if (items.pressRelease.isNotEmpty()) {
            result.add(HomeFeedItem.SectionTitle(HomeFeedSectionTitle.PressRelease))
            result.addAll(
                pairWithSides(
                    items.pressRelease.take(ITEM_LIMIT / 2)
                ).map { (side, article) ->
                    HomeFeedItem.ArticleHalfItemStyle(article, side)
                }
            )
        }

        // Footer
        result.add(HomeFeedItem.Footer)

        return result.toList()
    }

    // Pairs each item with the side derived from its position in the list.
    private fun <T> pairWithSides(
        items: List<T>
    ): List<Pair<HomeFeedItem.ArticleHalfItemStyle.Side, T>> =
        items.mapIndexed { index, item ->
            HomeFeedItem.ArticleHalfItemStyle.Side.fromListIndex(index) to item
        }

    companion object {
        /**
         * Per-section cap: Episode takes all 8, and every other article section takes 4.
         */
        private const val ITEM_LIMIT = 8
    }
}
