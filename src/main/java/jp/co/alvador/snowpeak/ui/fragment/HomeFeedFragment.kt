/*
 * Shows the home feed as a grid list with pull-to-refresh and an error view that has a retry
 * button, while the injected FeedPresenter decides what to load and answers through the FeedView
 * interface. The fragment itself only starts loading in onViewCreated and toggles refresh in
 * onResume. Every FeedView callback is handled by the private FeedComponent, which reaches the
 * binding, presenter, animation map and URL opener through providers. User input from adapter
 * listeners, swipe refresh and scroll events becomes presenter calls, and the presenter replies
 * through showFeed, showContent, showError, openCategory and the other view methods.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.HomeFeedAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import extension.hide
import app.ui.presenter.FeedPresenter
import app.ui.presenter.FeedView
import javax.inject.Provider
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentFeedBinding
import jp.co.alvador.snowpeak.model.FeedListCategoryId
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem
import jp.co.alvador.snowpeak.model.ui.HomeFeedSectionTitle
import listener.BannerClickListener
import listener.ClickListener
import viewbinding.viewBinding
import app.ui.UrlOpener

@AndroidEntryPoint
class HomeFeedFragment : BaseHomeFeedFragment(R.layout.fragment_feed) {

    @Inject
    lateinit var presenter: FeedPresenter

    @Inject
    lateinit var fragmentAnimationRegistry: FragmentAnimationMap

    @Inject
    lateinit var urlOpenable: UrlOpener

    private val binding: FragmentFeedBinding by viewBinding(FragmentFeedBinding::bind)
    /**
     * Built lazily, so the first read of feedView creates the component and later reads return the
     * same instance.
     */
    private val component: FeedComponent by lazy {
        createComponent(this)
    }

    /**
     * Each provider is a lambda that reads the fragment's property on every get, so the component
     * never keeps a binding from a destroyed view and reads injected fields only after Hilt has
     * set them.
     */
    private fun createComponent(fragment: HomeFeedFragment): FeedComponent =
        FeedComponent(
            fragment,
            { fragment.binding },
            { fragment.presenter },
            { fragment.fragmentAnimationRegistry },
            { fragment.urlOpenable }
        )

    val feedView: FeedView
        get() = component

    override fun onResume() {
        super.onResume()
        // Pull-to-refresh is enabled only while the adapter holds at most one item: 0 or 1 items
        // gives true, 5 gives false. requireNotNull throws if no adapter has been attached yet.
        requireNotNull(binding.recyclerView.feedAdapter).let {
            presenter.setRefreshEnabled(it.itemCount <= 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isFirstLoad is true only on a fresh creation; after a configuration change or a state
        // restore, savedInstanceState is non-null, so it is false.
        presenter.loadFeed(isFirstLoad = (savedInstanceState == null))
    }

    /**
     * Implements FeedView by driving the fragment's views; it keeps the Fragment to check view and
     * saved-state status, set results and run transactions.
     */
    private class FeedComponent(
        private val fragment: Fragment,
        private val bindingProvider: Provider<FragmentFeedBinding>,
        private val presenterProvider: Provider<FeedPresenter>,
        private val fragmentAnimationRegistryProvider: Provider<FragmentAnimationMap>,
        private val urlOpenableProvider: Provider<UrlOpener>
    ) : FeedView {
        /**
         * A getter rather than a stored value, so each access goes through the provider and sees
         * the fragment's current view binding.
         */
        private val binding: FragmentFeedBinding
            get() = bindingProvider.get()

        private val presenter by lazy {
            presenterProvider.get()
        }

        private val fragmentAnimationRegistry by lazy {
            fragmentAnimationRegistryProvider.get()
        }

        private val urlOpenable by lazy {
            urlOpenableProvider.get()
        }

        /**
         * Throws ClassCastException if the RecyclerView's layout manager is not a
         * GridLayoutManager.
         */
        private val RecyclerView.gridLayoutManager: GridLayoutManager
            get() = layoutManager as GridLayoutManager

        /**
         * showFeed and clearFeed do nothing until setupRecyclerView here has attached the adapter.
         */
        override fun setupViews() {
            setupRefresh()
            setupRecyclerView()
            setupErrorView()
        }

        private fun setupErrorView() {
            binding.errorLayout.errorView.setOnActionButtonClickListener { view -> onErrorRetry(view) }
        }

        /**
         * Hides the error view before asking the presenter to load again, so the error is not left
         * visible during the retry.
         */
        private fun onErrorRetry(view: View) {
            binding.errorLayout.errorView.hide()
            presenter.retry()
        }

        /**
         * Banner and sub-banner clicks use listener objects, and article and section-title clicks
         * use lambdas; each one is forwarded to the presenter.
         */
        private fun setupRecyclerView() {
            binding.recyclerView.adapter = HomeFeedAdapter(
                object : BannerClickListener {
                    override fun onBannerClick(banner: HomeFeedItem.Banners.Banner) {
                        presenter.onBannerClick(banner)
                    }
                },
                object : ClickListener {
                    override fun onSubBannerClick(number: Int, banner: HomeFeedItem.SubBanners.SubBanner) {
                        presenter.onSubBannerClick(number, banner)
                    }
                },
                { onArticleClick(it) },
                { onSectionTitleClick(it) }
            )

            // The adapter decides how many grid spans each position takes, so different item types
            // can occupy different widths in the same grid.
            binding.recyclerView.gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return checkNotNull(binding.recyclerView.feedAdapter).getSpanCount(position)
                }
            }

            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // 1 checks whether the list can still scroll downwards
                    presenter.onScrolled(recyclerView.canScrollVertically(1))
                }
            })
        }

        private fun onArticleClick(item: HomeFeedItem.Article) {
            presenter.onArticleClick(item)
        }

        private fun onSectionTitleClick(item: HomeFeedItem.SectionTitle) {
            presenter.onSectionTitleClick(item.item)
        }

        private fun setupRefresh() {
            binding.swipeRefresh.setOnRefreshListener { onRefresh() }
        }

        /**
         * Besides notifying the presenter, sets an empty "pullToRefresh" result so a listener
         * registered for that key on this fragment's manager learns of the pull.
         */
        private fun onRefresh() {
            presenter.onRefresh()
            fragment.setFragmentResult("pullToRefresh", Bundle.EMPTY)
        }

        /**
         * Runs from a posted message, so the view may already be gone; the null check stops any
         * binding access after the view is destroyed.
         */
        private fun showRefreshing() {
            if (fragment.view != null) {
                binding.errorLayout.errorView.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = true
            }
        }

        override fun showFeed(articles: List<HomeFeedItem>) {
            // Skips the update once state is saved, so no UI change is attempted after
            // onSaveInstanceState.
            if (fragment.isStateSaved) return
            val recyclerView = binding.recyclerView
            // Replaces the whole list rather than diffing, so the adapter ends up holding exactly
            // the given items; nothing happens if no adapter is set.
            recyclerView.feedAdapter?.run {
                clearItems()
                addItems(articles)
                notifyDataSetChanged()
            }
        }

        override fun showContent() {
            // Content and error states mirror each other: this re-enables swipe refresh and shows
            // the list, while showError disables it and shows only the error view.
            binding.swipeRefresh.isEnabled = true
            binding.swipeRefresh.isRefreshing = false
            binding.recyclerView.visibility = View.VISIBLE
            binding.errorLayout.errorView.visibility = View.GONE
        }

        override fun showError() {
            if (fragment.isStateSaved) return
            binding.swipeRefresh.isEnabled = false
            binding.swipeRefresh.isRefreshing = false
            binding.recyclerView.visibility = View.GONE
            binding.errorLayout.errorView.visibility = View.VISIBLE
        }

        override fun openUrl(url: String) {
            urlOpenable.openUrl(url, false)
        }

        override fun clearFeed() {
            binding.recyclerView.feedAdapter?.run {
                clearItems()
                notifyDataSetChanged()
            }
        }

        override fun hideRefreshing() {
            binding.swipeRefresh.isRefreshing = false
        }

        override fun postShowRefreshing() {
            // Posting to the main looper defers showRefreshing to a later pass of the main thread,
            // whatever thread calls this.
            val handler = Handler(Looper.getMainLooper())
            handler.post { showRefreshing() }
        }

        override fun openCategory(section: HomeFeedSectionTitle) {
            val id = FeedListCategoryId.from(section)
            // Replaces the root container with a FeedListFragment for the section's category id;
            // addToBackStack lets back return to the feed, and the animation is looked up by this
            // fragment's class.
            fragment.rootFragmentManager.beginTransaction()
                .addToBackStack(null)
                .applyAnimation(fragmentAnimationRegistry.getAnimationFor(fragment.javaClass))
                .replace(R.id.fragmentContainer, FeedListFragment.newInstance(id), FeedListFragment::class.simpleName)
                .commit()
        }
    }

    companion object {
        /**
         * The nullable cast gives null when no adapter is set but still throws if an adapter of
         * another type is attached.
         */
        private val RecyclerView.feedAdapter: HomeFeedAdapter?
            get() = adapter as HomeFeedAdapter?
    }
}
