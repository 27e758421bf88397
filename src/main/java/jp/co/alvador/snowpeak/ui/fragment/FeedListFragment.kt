/*
 * Shows a grid of feed articles for one category, read from the Serializable fragment arguments.
 * The presenter observes the fragment lifecycle from onCreate. In onViewCreated it receives the
 * category and whether this is a first creation. Rendering lives in a private
 * FeedListViewDelegate, reached as viewHolder, which implements FeedListView. It toggles the list,
 * the error layout and the loading overlay, and sends article clicks, scrolls and retries back to
 * the presenter. The system back press and the toolbar back icon both pop rootFragmentManager's
 * back stack.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.HomeFeedAdapter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.FeedItemDecoration
import delegate.viewBinding
import extension.hide
import extension.onClick
import javax.inject.Inject
import javax.inject.Provider
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentFeedListBinding
import jp.co.alvador.snowpeak.model.FeedListCategoryId
import jp.co.alvador.snowpeak.model.ui.FeedListCategory
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem
import app.ui.UrlOpener
import app.ui.presenter.FeedListPresenter
import app.ui.presenter.FeedListView
import util.applyInsets
import app.util.requireValue

class FeedListFragment : BaseFeedListFragment(R.layout.fragment_feed_list) {
    /**
     * This is lazy, so the arguments are first read on access; a missing or mistyped id fails in
     * requireValue.
     */
    val feedListCategoryId: FeedListCategoryId by lazy { readCategoryId() }

    @Inject
    lateinit var presenter: FeedListPresenter

    @Inject
    lateinit var urlOpenable: UrlOpener

    /**
     * The Provider lambdas read the fields only when the delegate calls get, so building the
     * delegate does not touch the injected properties or the view binding.
     */
    private val viewDelegate: FeedListViewDelegate by lazy {
        FeedListViewDelegate(
            this,
            Provider { presenter },
            Provider { binding },
            Provider { urlOpenable }
        )
    }

    private val binding: FragmentFeedListBinding by viewBinding(FragmentFeedListBinding::bind)

    val viewHolder: FeedListView get() = viewDelegate

    companion object {
        private const val K_FEED_LIST_CATEGORY_ID = "feed_list_category_id"

        private val RecyclerView.feedAdapter: HomeFeedAdapter?
            get() = adapter as HomeFeedAdapter?

        fun newInstance(
            feedListCategoryId: FeedListCategoryId
        ): Fragment {
            return FeedListFragment().also {
                it.arguments = Bundle().apply {
                    putSerializable(
                        K_FEED_LIST_CATEGORY_ID,
                        feedListCategoryId
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is bound to the fragment lifecycle, not the view lifecycle, so it outlives
        // view recreation.
        lifecycle.addObserver(presenter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flag is true only when no saved state was passed in, so it is false on a restore
        // after a configuration change or process recreation.
        val isFirstCreated = savedInstanceState == null
        presenter.onViewCreated(feedListCategoryId, isFirstCreated)
        // Using viewLifecycleOwner removes this callback when the view is destroyed, so a
        // recreated view registers exactly one again.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@FeedListFragment.rootFragmentManager.popBackStack()
                }
            }
        )
    }

    // Binds the presenter's output to the views; dependencies are resolved on first use.
    private class FeedListViewDelegate(
        private val fragment: Fragment,
        private val presenterProvider: Provider<FeedListPresenter>,
        private val bindingProvider: Provider<FragmentFeedListBinding>,
        private val urlOpenableProvider: Provider<UrlOpener>
    ) : FeedListView {
        /**
         * The presenter and url providers are read once on first use, and the result is kept for
         * the life of the delegate; the binding is read on each use so it follows the current view.
         */
        private val presenter: FeedListPresenter by lazy { presenterProvider.get() }
        /**
         * The binding is read on each use, while the presenter and the URL opener are cached after
         * their first read.
         */
        private val binding: FragmentFeedListBinding get() = bindingProvider.get()
        private val urlOpenable: UrlOpener by lazy { urlOpenableProvider.get() }

        /**
         * The header is bound first, then the list, then the retry button.
         */
        override fun setUp(feedListCategoryId: FeedListCategoryId) {
            bindHeader(feedListCategoryId)
            setupRecyclerView()
            bindRetryButton()
        }

        private fun bindHeader(feedListCategoryId: FeedListCategoryId) {
            val category = FeedListCategory.from(feedListCategoryId)
            binding.textView.setText(category.titleStringResource)
            binding.toolbar.applyInsets()
            // The image view acts as the toolbar back button and pops the same back stack as the
            // system back press.
            binding.imageView.onClick { onBackClicked() }
        }

        private fun onBackClicked() {
            fragment.rootFragmentManager.popBackStack()
        }

        private fun setupRecyclerView() {
            binding.recyclerView.apply {
                val onArticleClicked = this@FeedListViewDelegate::onArticleClicked
                adapter = HomeFeedAdapter(onArticleClicked)
                // The cast requires the layout to declare a GridLayoutManager; any other layout
                // manager throws here.
                val gridLayoutManager = layoutManager as GridLayoutManager
                // The adapter chooses a span count per position, so items can take different
                // widths in the grid.
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // checkNotNull throws if the adapter has been removed or is not a
                        // HomeFeedAdapter, since the cast above yields null.
                        val adapter = checkNotNull(binding.recyclerView.feedAdapter)
                        return adapter.getSpanSize(position)
                    }
                }
                addItemDecoration(FeedItemDecoration())
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Direction 1 means downward, so canScroll is false once the list has
                        // reached its bottom; the presenter is told on every scroll event.
                        val canScroll = recyclerView.canScrollVertically(1)
                        presenter.onScrolled(canScroll)
                    }
                })
            }
        }

        private fun bindRetryButton() {
            binding.layoutError.errorView.setOnActionButtonClickListener {
                // The error view is hidden before the retry, so it disappears while the new
                // request runs.
                binding.layoutError.errorView.hide()
                presenter.retry()
            }
        }

        override fun showArticles(articles: List<HomeFeedItem>) {
            // After state is saved the update is dropped, so those articles are never added to the
            // adapter.
            if (fragment.isStateSaved) {
                return
            }
            binding.recyclerView.feedAdapter?.apply {
                // The items are appended rather than replaced, and only clearArticles empties the
                // list; notifyDataSetChanged redraws every row.
                addItems(articles)
                notifyDataSetChanged()
            }
            // The list and the error layout are always shown alternately, never together.
            binding.recyclerView.isVisible = true
            binding.layoutError.root.isVisible = false
        }

        override fun showError() {
            if (fragment.isStateSaved) {
                return
            }
            binding.recyclerView.isVisible = false
            binding.layoutError.root.isVisible = true
        }

        override fun clearArticles() {
            binding.recyclerView.feedAdapter?.apply {
                clearItems()
                notifyDataSetChanged()
            }
        }

        override fun hideLoading() {
            // frameLayout serves as the loading overlay, which is independent of the list and
            // error visibility.
            binding.frameLayout.isVisible = false
        }

        override fun showLoading() {
            binding.frameLayout.isVisible = true
        }

        private fun onArticleClicked(article: HomeFeedItem.Article) {
            presenter.onArticleClicked(article)
        }

        override fun openUrl(url: String) {
            val uri = Uri.parse(url)
            urlOpenable.openUri(uri, false)
        }
    }

    private fun readCategoryId(): FeedListCategoryId {
        return requireArguments().let {
            // From API 33 the typed getSerializable is used. Older versions cast with as?, which
            // yields null for a wrong type, so both branches end in requireValue.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(K_FEED_LIST_CATEGORY_ID, FeedListCategoryId::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(K_FEED_LIST_CATEGORY_ID) as? FeedListCategoryId
            }
        }.requireValue()
    }
}
