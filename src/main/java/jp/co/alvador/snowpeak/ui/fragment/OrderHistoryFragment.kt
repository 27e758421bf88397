/*
 * Shows the paged order history inside a NestedScrollView and loads the next page when the user
 * scrolls to the exact bottom. It also shows a point gift history entry, but only when that
 * history has items. loadPage, resetAdapter and the scroll listener share nextPage, endReached,
 * loading and requestGeneration. A response whose generation is no longer current is ignored, so a
 * reset followed by a reload wins over an older request still in flight. On view creation,
 * setupRecyclerView must run first because the other steps use the lateinit adapter.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.OrderHistoryAdapter
import app.analytics.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.api.SnowPeakApi2
import autodispose2.androidx.lifecycle.autoDispose
import decoration.ItemDividerDecoration
import delegate.viewBindings
import extensions.onClick
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentOrderHistoryBinding
import jp.co.alvador.snowpeak.ui.activity.OrderHistoryDetailActivity
import jp.co.alvador.snowpeak.ui.activity.PointGiftActivity
import listener.ItemClickListener
import logging.ErrorLogger
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import app.util.subscribeSuccessBy
import app.util.toVisibleOrGone
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class OrderHistoryFragment : BaseListFragment(R.layout.fragment_order_history) {

    companion object FragmentFactory {
        fun createFragment(): Fragment {
            return OrderHistoryFragment()
        }
    }

    @Inject
    lateinit var apiClient: SnowPeakApi2

    @Inject
    lateinit var analyticsEvent: AnalyticsEvent
    /**
     * Created in setupRecyclerView; any access before that throws.
     */
    private lateinit var adapter: OrderHistoryAdapter
    private val hostActivity by lazy {
        requireActivity()
    }

    private val binding by viewBindings {
        // The binding is built reflectively through its static method `bind`; if that method is
        // renamed or removed, this fails at runtime, not at compile time.
        FragmentOrderHistoryBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, it) as FragmentOrderHistoryBinding
    }
    /**
     * Page cursor for fetchOrderHistory; null requests the first page.
     */
    private var nextPage: String? = null
    /**
     * Set once a page reports no next cursor; it blocks scroll loading until resetAdapter clears
     * it.
     */
    private var endReached = false
    /**
     * Keeps the scroll listener from starting a second request while one is in flight.
     */
    private var loading = false
    /**
     * Incremented for each page request; responses from an older request are ignored.
     */
    private var requestGeneration = 0
    /**
     * Formats dates as dot-separated, zero-padded year.month.day in the device's zone, for the
     * detail screen.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd").withZone(ZoneId.systemDefault())

    /**
     * The fetched items are used only to decide visibility: the entry and its label show only when
     * the list is non-empty, and both are hidden on error.
     */
    private fun loadOrderHistory() {
        apiClient.fetchPointGiftHistory(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribeSuccessBy(
                { history ->
                    binding.pointGiftHistoryContent.visibility = history.items.isNotEmpty().toVisibleOrGone()
                    binding.textView.visibility = history.items.isNotEmpty().toVisibleOrGone()
                },
                {
                    ErrorLogger.report(it)
                    binding.pointGiftHistoryContent.visibility = View.GONE
                    binding.textView.visibility = View.GONE
                }
            )
    }

    /**
     * Each call takes a new generation. For example, if a refresh starts while generation 1 is
     * loading, it becomes 2, and generation 1's success, error and finally blocks all return
     * early. The full-screen loader is shown only when the list is empty and needLoadingView is
     * true.
     */
    private fun loadPage(needLoadingView: Boolean = true) {
        val generation = ++requestGeneration
        loading = true
        if (needLoadingView) {
            if (adapter.itemCount == 0) {
                binding.frameLayout.visibility = View.VISIBLE
            }
        }
        // Clears any earlier error so a retry starts from a clean screen.
        binding.includedLayout.errorView.visibility = View.GONE
        apiClient.fetchOrderHistory(nextPage, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally also runs on disposal. A stale request must not reset the loading flag
                // or the refresh spinner that belong to the newer request.
                if (generation != requestGeneration) return@doFinally
                loading = false
                binding.refreshLayout.isRefreshing = false
                binding.frameLayout.visibility = View.GONE
            }
            .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribeSuccessBy(
                { page ->
                    if (generation != requestGeneration) return@subscribeSuccessBy
                    ErrorLogger.log(page.items.toString())
                    // Pages are appended, and the whole list is redrawn afterwards.
                    adapter.addItems(page.items)
                    adapter.notifyDataSetChanged()
                    binding.placeHolder.visibility = (adapter.itemCount == 0).toVisibleOrGone()
                    binding.scrollView.visibility = (adapter.itemCount > 0).toVisibleOrGone()
                    // A null next value marks the last page.
                    nextPage = page.next
                    endReached = page.next == null
                },
                {
                    // Errors from superseded requests are not shown.
                    if (generation != requestGeneration) return@subscribeSuccessBy
                    ErrorLogger.report(it)
                    binding.includedLayout.errorView.visibility = View.VISIBLE
                }
            )
    }

    /**
     * Clears the list and paging state but does not cancel a running request. Callers follow it
     * with loadPage, whose new generation makes that request stale.
     */
    private fun resetAdapter() {
        adapter.clearItems()
        endReached = false
        nextPage = null
    }

    private fun setupRecyclerView() {
        // The outer NestedScrollView does the scrolling, which is why paging listens on it rather
        // than on the RecyclerView.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.addItemDecoration(
            ItemDividerDecoration(
                hostActivity,
                R.drawable.line_divider,
                marginLeft = 24,
                marginRight = 24
            )
        )
        adapter = OrderHistoryAdapter()
        adapter.setClickListener(object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val history = adapter.getItem(position)
                // The date is formatted here because the detail intent takes it as text.
                val orderDate = history.date.format(dateFormatter)
                startActivity(
                    OrderHistoryDetailActivity.createIntent(
                        hostActivity,
                        history.orderCode,
                        history.productCode,
                        history.name,
                        history.totalPrice,
                        history.quantity,
                        history.storeName,
                        orderDate,
                        history.isDetailAvailable
                    )
                )
            }
        })
        binding.recyclerView.adapter = adapter
        // 最下部までスクロールしたら次のページを読み込む
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, _ ->
            if (!loading && !endReached) {
                // Bottom means scrollY equals content height minus viewport height. For example,
                // 3000 minus 1200 triggers at exactly 1800.
                if (scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight) {
                    loadPage()
                }
            }
        })
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is detached here to let the RecyclerView go.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Fragment fields such as nextPage survive view recreation, so they are cleared before the
        // first load.
        resetAdapter()
        loadPage()
        loadOrderHistory()
        binding.refreshLayout.setOnRefreshListener {
            resetAdapter()
            // Passes false because the swipe spinner already shows progress.
            loadPage(false)
        }
        binding.includedLayout.errorView.setOnActionButtonClickListener {
            resetAdapter()
            loadPage()
        }
        with(binding.pointGiftHistoryContent) {
            onClick {
                analyticsEvent.logViewPointGiftHistory()
                // Skipped when the fragment is no longer attached to an activity.
                activity?.apply {
                    startActivity(Intent(this, PointGiftActivity::class.java), null)
                }
            }
        }
    }
}
