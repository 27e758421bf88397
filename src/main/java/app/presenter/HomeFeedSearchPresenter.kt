/*
 * Drives a news keyword search screen: keywords from the view flow through Rx subjects, and each
 * non-blank keyword is tracked, put at the front of a search history of at most five entries,
 * saved, and sent to a remote search where the newest request wins. Results, errors and history
 * lists merge into SearchState values that render draws on the main thread and records, and
 * onBackPressed reads that record to choose between showing suggestions and closing. bind must run
 * once the view lifecycle exists, since both subscriptions end at its ON_DESTROY.
 */
package app.presenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import app.ui.presenter.FeedSearchPresenter
import app.ui.presenter.FeedSearchView
import contract.FragmentHost
import analytics.event.ExecKeywordSearchOnNewsEvent
import analytics.event.ViewNewsArticleEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem
import jp.co.alvador.snowpeak.model.ui.HomeFeedSearchHistory
import app.repository.HomeFeedSearchHistoryRepository
import usecase.EventTrackingUseCase
import usecase.HomeFeedSearchUseCase
import app.util.subscribeNextErrorBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class HomeFeedSearchPresenter(
    fragment: Fragment,
    private val eventTrackingUseCase: EventTrackingUseCase,
    private val homeFeedSearchUseCase: HomeFeedSearchUseCase,
    private val homeFeedSearchHistoryRepository: HomeFeedSearchHistoryRepository,
    private val view: FeedSearchView
) : FeedSearchPresenter, FragmentHost by FragmentHost.from(fragment){

    companion object

    /**
     * In-memory copy of the history; every change replaces it wholesale and then saves it, and
     * bind overwrites it with the stored history.
     */
    private var searchHistory: HomeFeedSearchHistory = HomeFeedSearchHistory(emptyList())
    /**
     * History lists to show as suggestions; being a BehaviorSubject, a later subscriber still
     * receives the last list pushed.
     */
    private val historyRelay: Subject<HomeFeedSearchHistory> = BehaviorSubject.create()
    /**
     * Raw keywords from the view; as a BehaviorSubject it hands its latest keyword to each of the
     * separate subscriptions bind makes on it.
     */
    private val keywordRelay: Subject<String> = BehaviorSubject.create()
    /**
     * Stops the search in flight; a PublishSubject, so it only ends searches already running and
     * has no effect on later keywords.
     */
    private val clearRelay: Subject<Unit> = PublishSubject.create()

    /**
     * Last rendered state, written only by render and read by onBackPressed.
     */
    private var state: SearchState = SearchState.Initial

    /**
     * Re-shows the in-memory history without reading the repository again.
     */
    override fun onRefresh() {
        historyRelay.onNext(searchHistory)
    }

    override fun onKeywordChanged(keyword: String) {
        keywordRelay.onNext(keyword)
    }

    override fun bind() {
        // History is read synchronously before any keyword is handled, so the first prependQuery
        // builds on the stored list.
        val initialHistory: HomeFeedSearchHistory = loadHistory()
        searchHistory = initialHistory
        val keywords: Observable<String> =
            keywordRelay
                .filter { query -> !query.isBlank() }
        // Emits Initial for each keyword, so the view resets before that keyword's results or
        // error arrive.
        val historyShows: Observable<SearchState> =
            keywords
                .map { SearchState.Initial }
        // switchMap drops the previous search when a new keyword arrives, takeUntil ends the
        // current one when clearRelay fires, and onErrorReturn logs a failure and turns it into
        // Error so the merged stream keeps running.
        val articleShows: Observable<SearchState> =
            keywords
                .switchMap { keyword ->
                    searchRemote(keyword)
                        .map<SearchState> { SearchState.Results(it) }
                        .takeUntil(clearRelay)
                        .onErrorReturn { error -> handleError(error); SearchState.Error }
                }
        val removeHistories: Observable<SearchState> =
            historyRelay.map { SearchState.Suggestions(it) }

        // Tracks and records each keyword but pushes nothing to historyRelay, so the suggestions
        // on screen change only on the next refresh, back press or removal.
        keywords
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe { keyword ->
                // EventTrackingUseCaseを使用してイベントをトラッキング
                eventTrackingUseCase.track(ExecKeywordSearchOnNewsEvent(keyword))
                // For keyword "tent" and history [chair, tent, lamp], this yields [tent, chair,
                // lamp].
                val newHistory = prependQuery(keyword, searchHistory)
                searchHistory = newHistory
                persistHistory(newHistory)
            }

        // All three sources feed one rendering path on the main thread; an error reaching this
        // level is only logged.
        Observable
            .merge(historyShows, articleShows, removeHistories)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))).let {
                it.subscribeNextErrorBy(
                    onNext = ::handleResult,
                    onError = ::handleError
                )
            }
        // Loading is hidden and the keyboard raised right after subscribing, before any state is
        // rendered.
        view.hideLoading()
        view.showKeyboard()
    }

    override fun onArticleClick(article: HomeFeedItem.Article) {
        // EventTrackingUseCaseを使用して記事閲覧イベントをトラッキング
        eventTrackingUseCase.track(ViewNewsArticleEvent(article))
        view.openArticle(article)
    }

    override fun onBackPressed() {
        // Initial stops the running search and shows suggestions, Results or Error show
        // suggestions, and Suggestions or Loading close the view; so after a results page, a first
        // back press returns to the history and a second one closes.
        when (state) {
            is SearchState.Initial -> {
                clearRelay.onNext(Unit)
                historyRelay.onNext(searchHistory)
            }
            is SearchState.Results, is SearchState.Error -> historyRelay.onNext(searchHistory)
            else -> view.close()
        }
    }

    override fun onRemoveHistory(keyword: String) {
        // Drops every entry equal to keyword, not only the first; an unknown keyword leaves the
        // list unchanged, but it is still saved and re-shown.
        val newWords = searchHistory.words.filterNotTo(ArrayList()) { it == keyword }
        val newHistory = HomeFeedSearchHistory(newWords)
        searchHistory = newHistory
        persistHistory(newHistory)
        historyRelay.onNext(newHistory)
    }

    /**
     * Screen states; render maps each one to a single view call, and onBackPressed sorts them into
     * going back to suggestions or closing.
     */
    sealed class SearchState {
        object Initial : SearchState()
        object Loading : SearchState()
        object Error : SearchState()
        class Suggestions(
            val searchHistory: HomeFeedSearchHistory
        ) : SearchState()

        class Results(
            val articles: List<HomeFeedItem.Article>
        ) : SearchState()
    }

    private fun loadHistory() = homeFeedSearchHistoryRepository.load()

    private fun persistHistory(homeFeedSearchHistory: HomeFeedSearchHistory) {
        homeFeedSearchHistoryRepository.save(homeFeedSearchHistory)
    }

    /**
     * Wraps the use case's Single as an Observable so it can run inside switchMap and be cut short
     * by takeUntil.
     */
    private fun searchRemote(keyword: String): Observable<List<HomeFeedItem.Article>> =
        Observable.fromSingle(homeFeedSearchUseCase.search(keyword))

    private fun prependQuery(
        newQuery: String,
        currentHistories: HomeFeedSearchHistory
    ): HomeFeedSearchHistory {
        // The new query goes first because distinct keeps first occurrences, so a repeated query
        // moves to the front instead of keeping its old place.
        val queries = mutableListOf(newQuery)
        queries.addAll(currentHistories.words)
        // 重複を除き、新しい順に最大5件を保持
        return HomeFeedSearchHistory(queries.distinct().take(5))
    }

    /**
     * Stores the state before drawing it, so onBackPressed acts on what is on screen.
     */
    private fun render(state: SearchState) {
        this.state = state
        when (state) {
            is SearchState.Suggestions -> view.showSuggestions(state.searchHistory.words)
            is SearchState.Results -> view.showResults(state.articles)
            is SearchState.Initial -> view.showInitial()
            is SearchState.Loading -> view.showLoading()
            is SearchState.Error -> view.showError()
        }
    }

    private fun handleResult(result: SearchState) {
        render(result)
    }

    private fun handleError(error: Throwable) {
        Timber.e(error)
    }

}
