/*
 * Runs a feed article search screen with four panels: search history, results, loading and an
 * empty or error state. An injected presenter decides which panel is shown. User input goes to the
 * presenter: submits, search focus, back presses, history taps and deletes, and article taps. The
 * presenter answers through the FeedSearchView methods, and each panel-showing method first hides
 * every panel and then reveals its own. Lists are refilled by clearing the adapter, adding rows
 * and calling notifyDataSetChanged, and several view methods are aliases that land on the same
 * panel.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.HomeFeedSearchAdapter
import app.ui.adapter.SearchHistoryAdapter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentFeedSearchResultBinding
import delegate.viewBinding
import extensions.hideKeyboard
import extensions.onClick
import extensions.showKeyboard
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem
import jp.co.alvador.snowpeak.model.ui.HomeFeedSearchListItem
import app.ui.UrlOpener
import app.ui.presenter.FeedSearchPresenter
import app.ui.presenter.FeedSearchView
import util.setupToolbar
import app.util.toVisibleOrGone

class FeedSearchFragment2 : BaseFragment4(R.layout.fragment_feed_search_result),
    FeedSearchView {

    companion object {

        fun newInstance() = FeedSearchFragment2()

        /**
         * Casts to a nullable type: a null adapter yields null, while an adapter of another type
         * would throw ClassCastException.
         */
        private fun RecyclerView.getResultAdapter() =
            adapter as HomeFeedSearchAdapter?

        private fun RecyclerView.getHistoryAdapter() =
            adapter as SearchHistoryAdapter?
    }

    @Inject
    lateinit var navigator: FragmentNavigator

    @Inject
    lateinit var presenter: FeedSearchPresenter

    @Inject
    lateinit var urlOpenable: UrlOpener

    private val binding by viewBinding(BindingInflater)

    override fun setupListeners() {
        binding.imageView.onClick { presenter.onBackPressed() }
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
        // While it is registered, system back presses reach the same presenter call as the toolbar
        // button instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onBackPressed()
                }
            }
        )

        binding.textSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Null or blank submissions are ignored. Returning true in every case marks the submit
            // as handled, so SearchView takes no default action.
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (!query.isNullOrBlank()) {
                    presenter.search(query)
                    binding.textSearch.hideKeyboard()
                }
                return true
            }

            // Returning false leaves text changes to SearchView's default behavior, and nothing
            // reaches the presenter while the user types.
            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
        binding.textSearch.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                presenter.onSearchFocused()
            }
        }

        binding.searchResultRecyclerView.adapter = HomeFeedSearchAdapter { presenter.onArticleClicked(it) }
        (binding.searchResultRecyclerView.layoutManager as GridLayoutManager)
            .spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Queried during layout, after the adapter has been set above. checkNotNull throws
            // IllegalStateException if the adapter were missing, and the adapter gives the span
            // for each position.
            override fun getSpanSize(position: Int): Int {
                val resultAdapter = checkNotNull(binding.searchResultRecyclerView.getResultAdapter())
                return resultAdapter.getSpanCount(position)
            }
        }

        binding.recyclerView1.adapter =
            SearchHistoryAdapter(
                itemSelectClickListener = ::fillQueryFromHistory,
                itemDeleteClickListener = ::onHistoryRemoveClicked
            )

        // Resubmits whatever text is in the search box, which runs it through the submit listener
        // above again.
        binding.emptyState.placeHolder.setOnActionButtonClickListener { submitCurrentQuery() }

        binding.toolbar.setupToolbar()
    }

    override fun showLoading() {
        hideResultViews()
        binding.container2.visibility = View.VISIBLE
    }

    override fun openArticle(article: HomeFeedItem.Article) {
        val uri = Uri.parse(article.url)
        urlOpenable.openUri(uri, false)
    }

    override fun showSearchResults(articles: List<HomeFeedItem.Article>) {
        hideResultViews()
        binding.container1.visibility = View.VISIBLE
        // Inside the visible results panel, no articles means the placeholder shows and the list
        // is hidden, and the reverse otherwise.
        binding.placeHolderView.visibility = articles.isEmpty().toVisibleOrGone()
        binding.searchResultRecyclerView.visibility = articles.isNotEmpty().toVisibleOrGone()

        // Rows are rebuilt in full: a header holding the count, one result per article, then a
        // footer. For 3 articles the adapter ends with 5 rows, with the header at 0 and the footer
        // at 4. Each result's side comes from its index in the article list.
        val resultAdapter = binding.searchResultRecyclerView.getResultAdapter()
        if (resultAdapter != null) {
            resultAdapter.clearItems()
            resultAdapter.addItem(HomeFeedSearchListItem.Header(articles.size))
            articles
                .mapIndexed { index, article ->
                    HomeFeedSearchListItem.ResultItem(
                        HomeFeedItem.ArticleHalfItemStyle(
                            article,
                            HomeFeedItem.ArticleHalfItemStyle.Side.fromListIndex(index)
                        )
                    )
                }
                .let { resultAdapter.addItems(it) }
            resultAdapter.addItem(HomeFeedSearchListItem.Footer)
            resultAdapter.notifyDataSetChanged()
        }

        // Returns a fresh non-empty result to its top.
        if (articles.isNotEmpty()) {
            binding.searchResultRecyclerView.scrollToPosition(0)
        }
    }

    override fun showEmptyState() {
        hideResultViews()
        binding.emptyState.root.visibility = View.VISIBLE
    }

    override fun focusSearchView() {
        binding.textSearch.showKeyboard()
    }

    override fun showSearchHistory(words: List<String>) {
        hideResultViews()
        binding.frameLayout.visibility = View.VISIBLE

        val historyAdapter = binding.recyclerView1.getHistoryAdapter()
        if (historyAdapter != null) {
            historyAdapter.clearItems()
            historyAdapter.addItems(words)
            historyAdapter.notifyDataSetChanged()
        }
    }

    override fun showArticles(articles: List<HomeFeedItem.Article>) = showSearchResults(articles)

    override fun showEmpty() = showEmptyState()

    /**
     * The empty state carries the button that submits the query again.
     */
    override fun showError() = showEmptyState()

    /**
     * Hides only the loading panel and leaves the others as they are.
     */
    override fun hideLoading() {
        binding.container2.visibility = View.GONE
    }

    override fun showSuggestions(words: List<String>) = showSearchHistory(words)

    /**
     * Shows the history panel with an empty list instead of hiding it.
     */
    override fun clearSuggestions() = showSearchHistory(emptyList())

    override fun finishSearch() {
        binding.textSearch.hideKeyboard()
        rootFragmentManager.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onViewCreated()
    }

    /**
     * Makes the four panels mutually exclusive, and showLoading, showSearchResults, showEmptyState
     * and showSearchHistory each call it first.
     */
    private fun hideResultViews() {
        binding.apply {
            frameLayout.visibility = View.GONE
            container1.visibility = View.GONE
            container2.visibility = View.GONE
            emptyState.root.visibility = View.GONE
        }
    }

    private fun fillQueryFromHistory(word: String) {
        // Passing true submits the chosen word, so it goes through onQueryTextSubmit and starts a
        // search.
        binding.textSearch.setQuery(word, true)
    }

    private fun onHistoryRemoveClicked(word: String) {
        presenter.onHistoryRemoved(word)
    }

    private fun submitCurrentQuery() {
        binding.textSearch.setQuery(binding.textSearch.query.toString(), true)
    }

    private object BindingInflater : (View) -> FragmentFeedSearchResultBinding {
        override fun invoke(view: View): FragmentFeedSearchResultBinding =
            FragmentFeedSearchResultBinding.bind(view)
    }
}
