/*
 * Binds a style category screen to the stream of screen states from StyleCategoryOutput. attach
 * sets the title, adapter and retry listener, then subscribes to that stream on the main thread.
 * Loading, loaded and failed states drive the view, and a loaded state replaces categoryItems with
 * the flattened item list. reload starts the use case load and ignores what it emits, leaving the
 * view to react to the state stream.
 */
package app.presenter

import app.ui.presenter.StyleCategoryContract
import app.ui.presenter.StyleCategoryView
import app.ui.holder.StyleImagesHolder
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import jp.co.alvador.snowpeak.model.ui.ChunkedStyleCategoryItems
import jp.co.alvador.snowpeak.model.ui.StyleCategory
import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem
import jp.co.alvador.snowpeak.model.ui.StyleCategoryScreenState
import app.ui.StringResolver
import usecase.StyleCategoryUseCase
import output.StyleCategoryOutput
import timber.log.Timber
import dagger.hilt.android.scopes.FragmentScoped
import javax.inject.Inject

/**
 * スタイルカテゴリの生成,UIの描画
 */
@FragmentScoped
class StyleCategoryPresenter @Inject constructor(
    private val view: StyleCategoryView,
    private val category: StyleCategory,
    private val adapter: RecyclerView.Adapter<StyleImagesHolder>,
    private val useCase: StyleCategoryUseCase,
    private val output: StyleCategoryOutput,
    private val resources: StringResolver
) : StyleCategoryContract, StyleCategoryItemsProvider {
    private val disposables = CompositeDisposable()
    /**
     * Nested inside disposables by init, so dispose ends both sets, while detach clears only the
     * view subscriptions and leaves the presenter ready to attach again.
     */
    private val viewDisposables = CompositeDisposable()

    override var categoryItems: List<StyleCategoryItem> = emptyList()

    init {
        disposables.add(viewDisposables)
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun attach() {
        view.setTitle(resources.getString(category.titleResId))
        view.setAdapter(adapter)
        view.setOnRetryListener { onRetry() }
        output.observeState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleState(it) }
            .addTo(viewDisposables)
    }

    override fun isDisposed() = disposables.isDisposed

    override fun detach() {
        // Emptying this set also makes handleState ignore any state still in flight.
        viewDisposables.clear()
    }

    override fun reload(category: StyleCategory) {
        useCase.load()
            .subscribe()
            .addTo(disposables)
    }

    private fun onRetry() {
        reload(category)
    }

    private fun handleState(state: StyleCategoryScreenState) {
        // Ignore states once the view subscriptions have been cleared
        if (viewDisposables.size() == 0) return
        when (state) {
            is StyleCategoryScreenState.Loading -> {
                // Passes whether the adapter already has items, for example true on a reload while
                // rows are shown.
                view.showLoading(adapter.itemCount > 0)
            }
            is StyleCategoryScreenState.Loaded -> {
                // Flattens in two steps: the list of lists becomes a list of chunks, then every
                // chunk's items are joined into one list.
                categoryItems = state.items.flatten()
                    .flatMap { chunk: ChunkedStyleCategoryItems -> chunk.items }
                view.showContent()
            }
            is StyleCategoryScreenState.Failed -> {
                view.showError()
                Timber.e(state.error)
            }
        }
    }
}
