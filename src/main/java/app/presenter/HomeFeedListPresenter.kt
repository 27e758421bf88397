/*
 * Pages a category's articles into a list. onViewCreated keeps or resets the loaded rows for its
 * category, then either replays them or asks for the first page; the scroll and retry hooks ask
 * for further pages. loadNextPage sends the stored cursor to feedListPort, and onPageLoaded stores
 * the returned cursor, appends the rows and passes only the new page to the view. isLoading and
 * isLastPage gate every request, so one runs at a time and none runs after the last page.
 */
package app.presenter

import analytics.event.ViewNewsArticleEvent
import androidx.lifecycle.LifecycleOwner
import app.port.FeedListPort
import app.ui.presenter.FeedListPresenter
import app.ui.presenter.FeedListView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import jp.co.alvador.snowpeak.model.FeedListCategoryId
import jp.co.alvador.snowpeak.model.api.HomeFeed
import jp.co.alvador.snowpeak.model.api.toArticle
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem
import timber.log.Timber
import usecase.EventTrackingUseCase

/**
 * Loads a category's articles page by page: the first page when the list is set up, the next one each time the
 * list is scrolled to its bottom, until the feed has no next page (then the footer closes the list).
 */
class HomeFeedListPresenter @Inject constructor(
    private val view: FeedListView,
    private val feedListPort: FeedListPort,
    private val eventTrackingUseCase: EventTrackingUseCase
) : FeedListPresenter {

    private val disposables = CompositeDisposable()
    /**
     * Null until the first onViewCreated; loadNextPage does nothing while it is null.
     */
    private var feedListCategoryId: FeedListCategoryId? = null

    /**
     * The rows loaded so far, kept so that a recreated view shows them again without a reload.
     */
    private val items = mutableListOf<HomeFeedItem>()
    /**
     * Count of articles loaded so far, not counting the Footer row, so that side indices run on
     * across pages.
     */
    private var articleCount = 0
    /**
     * Cursor sent with the next request; null asks for the first page.
     */
    private var next: String? = null
    private var isLastPage = false
    private var isLoading = false

    override fun onViewCreated(feedListCategoryId: FeedListCategoryId, isFirstCreated: Boolean) {
        // A different category drops the old rows, count and cursor. The same category keeps them,
        // so a recreated view reuses them.
        if (this.feedListCategoryId != feedListCategoryId) {
            this.feedListCategoryId = feedListCategoryId
            items.clear()
            articleCount = 0
            next = null
            isLastPage = false
        }
        view.setUp(feedListCategoryId)
        // With nothing kept, the first page is requested; otherwise the kept rows are shown again
        // as a copy.
        if (items.isEmpty()) {
            loadNextPage()
        } else {
            view.hideLoading()
            view.showArticles(items.toList())
        }
    }

    override fun onScrolled(canScroll: Boolean) {
        // canScroll false means the list has reached its bottom.
        if (!canScroll) {
            loadNextPage()
        }
    }

    override fun retry() {
        loadNextPage()
    }

    override fun onArticleClicked(article: HomeFeedItem.Article) {
        eventTrackingUseCase.track(ViewNewsArticleEvent(article))
        view.openUrl(article.url)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        disposables.clear()
        // Clearing drops a request in flight, whose onPageLoaded or onPageError would have reset
        // isLoading. The flag is reset here, or no later page could ever load.
        isLoading = false
    }

    private fun loadNextPage() {
        val categoryId = feedListCategoryId ?: return
        // Repeated bottom scrolls send only one request, and none is sent after the last page.
        if (isLoading || isLastPage) return
        isLoading = true
        view.showLoading()
        feedListPort.fetchHomeFeed(categoryId, next)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { onPageLoaded(it) },
                onError = { onPageError(it) }
            )
            .addTo(disposables)
    }

    /**
     * Articles are laid out two to a row; the side follows the article's index in the whole list.
     */
    private fun onPageLoaded(homeFeed: HomeFeed) {
        isLoading = false
        next = homeFeed.next
        // A null next marks the last page, so the Footer is appended and no further request is
        // sent.
        isLastPage = homeFeed.next == null
        // The side index continues from articleCount. For example, after a first page of 10
        // articles, the first article of the second page gets index 10, not 0.
        val page = homeFeed.feedMediaList.mapIndexed { index, article ->
            HomeFeedItem.ArticleHalfItemStyle(
                article.toArticle(),
                HomeFeedItem.ArticleHalfItemStyle.Side.fromListIndex(articleCount + index)
            )
        }.toMutableList<HomeFeedItem>()
        articleCount += homeFeed.feedMediaList.size
        if (isLastPage) {
            page.add(HomeFeedItem.Footer)
        }
        items.addAll(page)
        view.hideLoading()
        // The view receives only the new page, while items keeps every row.
        view.showArticles(page)
    }

    /**
     * The error view (with its retry button) replaces the list only while nothing is shown; a failed further page
     * is fetched again on the next scroll to the bottom.
     */
    private fun onPageError(throwable: Throwable) {
        isLoading = false
        Timber.e(throwable)
        view.hideLoading()
        if (items.isEmpty()) {
            view.showError()
        }
    }
}
