/*
 * Shows the repair history list, loaded from the API in cursor-paged requests of 20 and appended
 * to one adapter. The loading, lastPageReached and nextCursor fields keep the paging state. A
 * scroll listener starts the next request when the end of the list is visible and no request is
 * running. The first-page loading container shows only while the list is empty, and the controls
 * view appears after a failed request.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.RepairHistoriesAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.SnowPeakApi2
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import delegate.viewBinding
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentRepairedListBinding
import jp.co.alvador.snowpeak.model.RepairId
import jp.co.alvador.snowpeak.model.api.RepairKarteList
import jp.co.alvador.snowpeak.model.api.RepairKarteSummaries
import jp.co.alvador.snowpeak.ui.activity.RepairKarteDetailActivity
import listener.ItemClickListener
import app.util.subscribeSuccessBy
import javax.inject.Inject
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class RepairHistoryFragment : BaseRecyclerFragment(R.layout.recycler_screen) {

    /**
     * Created in onCreate, not with the view, so the loaded items survive while the view is
     * destroyed and recreated.
     */
    private lateinit var repairAdapter: RepairHistoriesAdapter
    @Inject
    lateinit var apiClient: SnowPeakApi2
    /**
     * null asks for the first page; afterwards it holds the next value from the last response.
     */
    private var nextCursor: String? = null
    /**
     * Set once a response has a null next; stops both the load in onViewCreated and
     * scroll-triggered loads.
     */
    private var lastPageReached: Boolean = false
    /**
     * Stops repeated onScrolled callbacks from starting overlapping requests.
     */
    private var loading: Boolean = false
    private val html: FragmentActivity by lazy { requireActivity() }
    private val binding : FragmentRepairedListBinding by viewBinding(RepairHistoryBinding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        repairAdapter = RepairHistoriesAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        // On view recreation, the adapter and cursor are kept, so this requests the page after the
        // last one loaded rather than page one again.
        if (!lastPageReached) loadRepairHistory()
    }

    private fun loadRepairHistory() {
        loading = true
        // The loading container shows only for the first page; later pages load behind the items
        // already listed.
        if(repairAdapter.itemCount == 0) binding.container.visibility = View.VISIBLE
        binding.controls.root.visibility = View.GONE

        // Page size 20. A null cursor fetches the first page. The request is disposed at the
        // view's ON_DESTROY, not the fragment's.
        apiClient.fetchRepairKarteSummariesWithLimit(true,20,nextCursor).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))).subscribeSuccessBy(::onHistoriesLoaded, ::onHistoriesError)
        // The listener is set again on each load; a click maps the position to the adapter item
        // and opens its detail screen.
        repairAdapter.setItemClickListener(object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val repairHistory =  repairAdapter.getItem(position)
                startActivity(RepairKarteDetailActivity.newIntent(html,RepairId(repairHistory.repaidId)))
            }
        })
    }

    /**
     * Items are appended, not replaced. For example, a first page of 20 items with a non-null next
     * keeps paging on. A later page whose next is null sets lastPageReached and ends loading.
     */
    private fun onHistoriesLoaded(summaries: RepairKarteSummaries) {
        repairAdapter.addItems(summaries.repairSummaries)
        repairAdapter.notifyDataSetChanged()
        nextCursor = summaries.next
        lastPageReached = summaries.next == null
        loading = false
        binding.container.visibility = View.GONE
        binding.controls.root.visibility = View.GONE
    }

    /**
     * nextCursor is left unchanged, so the next request asks for the same page again.
     */
    private fun onHistoriesError(it: Throwable) {
        loading = false
        binding.container.visibility = View.GONE
        binding.controls.root.visibility = View.VISIBLE
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.list.apply {
            this.setLayoutManager(layoutManager)
            adapter = repairAdapter
            this.setNestedScrollingEnabled(false)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Loads the next page once the end of the list is reached
                    if (!loading && !lastPageReached) {
                        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                        // For example, itemCount 20, childCount 8 and first visible 12 give 20 <=
                        // 20, so a load starts. Checking for a position of zero or more excludes
                        // the -1 returned when nothing is laid out.
                        if (layoutManager.itemCount <= layoutManager.childCount + firstVisibleItem && firstVisibleItem >= 0) {
                            loadRepairHistory()
                        }
                    }
                }
            })
        }
    }

    companion object {

        fun newInstance(): Fragment {
            return RepairHistoryFragment()
        }
    }
}
