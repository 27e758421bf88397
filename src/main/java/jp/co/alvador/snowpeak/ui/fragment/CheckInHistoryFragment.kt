/*
 * Shows the user's check-in history as a list that loads one page at a time. When the view is
 * created, the adapter and loader are cleared, pull-to-refresh and the list are wired up, and the
 * first page is requested. Each page is fetched off the main thread and its result is handled on
 * the main thread. Success appends rows to the adapter; failure shows the header view. The
 * loader's isLoading and isEndReached flags decide whether scrolling to the end asks for another
 * page, and both result handlers clear isLoading.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.CheckInHistoryAdapter
import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentCheckInHistoryBinding
import jp.co.alvador.snowpeak.model.api.CheckInHistory
import logging.ErrorLogger
import util.configure
import app.util.subscribeSuccessBy
import app.util.toVisibleOrGone
import viewbinding.viewBinding
import app.checkin.CheckInHistoryLoader
import javax.inject.Inject

class CheckInHistoryFragment : BaseListFragment(R.layout.fragment_check_in_history) {

    private val binding by viewBinding(FragmentCheckInHistoryBinding::bind)

    @Inject
    lateinit var historyAdapter: CheckInHistoryAdapter

    @Inject
    lateinit var viewModel: CheckInHistoryLoader

    @Inject
    lateinit var analyticsEvent: AnalyticsEvent

    companion object {
        fun newInstance(): Fragment = CheckInHistoryFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null state means a fresh creation, so the analytics event is not logged again when the
        // fragment is recreated from saved state.
        if (savedInstanceState == null) {
            analyticsEvent.logViewCheckinHistory()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The injected adapter lives on the fragment, not the view, so it is cleared each time the
        // view is rebuilt to avoid showing old rows twice.
        resetHistory()
        setupRefresh()
        setupRecyclerView()
        loadHistory()
    }

    private fun loadHistory() {
        // Both the header and the placeholder are hidden while a page is in flight, so an earlier
        // error or empty state does not stay on screen.
        binding.header.root.visibility = View.GONE
        binding.placeholder.visibility = View.GONE
        // doFinally stops the spinner on success, error or disposal. AutoDispose ends the
        // subscription with the view lifecycle, so the callbacks never touch a binding whose view
        // is gone.
        viewModel
            .fetchNextPage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { binding.refresh.isRefreshing = true }
            .doFinally(::stopRefreshing)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribeSuccessBy(::handleHistories, ::handleError)
    }

    private fun stopRefreshing() {
        binding.refresh.isRefreshing = false
    }

    private fun handleHistories(histories: List<CheckInHistory>) {
        ErrorLogger.logger.log("check-in histories: $histories")
        historyAdapter.addItems(histories)
        historyAdapter.notifyDataSetChanged()
        // The adapter's total count is used, not the size of this page, so an empty later page
        // still leaves the earlier rows visible.
        val hasItems = historyAdapter.itemCount > 0
        binding.overlay.visibility = hasItems.toVisibleOrGone()
        binding.recyclerView.visibility = hasItems.toVisibleOrGone()
        binding.header.root.visibility = View.GONE
        binding.placeholder.visibility = (!hasItems).toVisibleOrGone()
        // Clearing the flag lets the scroll listener request the next page again.
        viewModel.isLoading = false
    }

    private fun handleError(throwable: Throwable) {
        ErrorLogger.logger.logError(throwable)
        binding.overlay.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.header.root.visibility = View.VISIBLE
        // The list is hidden even if earlier pages had loaded.
        viewModel.isLoading = false
    }

    private fun resetHistory() {
        historyAdapter.clearItems()
        historyAdapter.notifyDataSetChanged()
        // The loader is reset together with the adapter, so paging starts again from the
        // beginning.
        viewModel.reset()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.configure()
        binding.recyclerView.adapter = historyAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val disabled = viewModel.isLoading || viewModel.isEndReached
                if (!disabled) {
                    with(recyclerView.layoutManager as LinearLayoutManager) {
                        // Worked example: with 20 items, 6 attached children and first visible
                        // position 14, the check is 20 <= 20, so a page is loaded. A position of
                        // -1 means nothing is visible, and no page is loaded then.
                        val firstVisibleItemPosition = findFirstVisibleItemPosition()
                        // Load the next page once the end of the list comes into view
                        if (itemCount <= childCount + firstVisibleItemPosition &&
                            firstVisibleItemPosition >= 0) {
                            loadHistory()
                        }
                    }
                }
            }
        })
    }

    private fun setupRefresh() {
        binding.refresh.setOnRefreshListener(::onRefresh)
    }

    /**
     * Pull-to-refresh throws away the loaded rows and the paging state, then fetches the first
     * page again.
     */
    private fun onRefresh() {
        resetHistory()
        loadHistory()
    }
}
