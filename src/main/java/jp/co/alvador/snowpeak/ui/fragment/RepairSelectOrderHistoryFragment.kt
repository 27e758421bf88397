/*
 * Lists the user's order history page by page so one order can be picked for a repair request. It
 * shares the repair models with the host RepairInfoActivity and requests pages from the API, using
 * the cursor from each response for the next one. Pages are appended to the adapter as the user
 * scrolls near the end. The loading, nextPage and endReached fields are shared by the scroll
 * listener and fetchPage, and resetList must run before a fresh first-page request.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.RepairInfoAdapter2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.SnowPeakApi2
import ui.dimen.DividerItemDecoration
import delegate.FragmentViewBindingDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import jp.co.alvador.snowpeak.model.ui.OrderHistory
import jp.co.alvador.snowpeak.ui.activity.RepairInfoActivity
import listener.ItemClickListener
import logging.ErrorLogger
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import util.applyBottomInsets
import util.applyTopInsets
import view.onClick

class RepairSelectOrderHistoryFragment : BaseFragment2() {

    @Inject lateinit var apiClient: SnowPeakApi2

    private val disposables = CompositeDisposable()
    private val bindingDelegate =
        FragmentViewBindingDelegate.create(this, RepairSelectBindingInflater)
    private val binding by bindingDelegate

    private val hostActivity by lazy { requireActivity() }

    private lateinit var adapter: RepairInfoAdapter2
    private lateinit var postModel: RepairInfoPost
    private lateinit var model: RepairInfo
    private var nextPage: String? = null
    private var endReached = false
    private var loading = false
    private var infoNo = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Casts the host to RepairInfoActivity, so any other host throws ClassCastException; the
        // adapter is built here because onViewCreated and the scroll listener both use it.
        model = (hostActivity as RepairInfoActivity).model
        postModel = (hostActivity as RepairInfoActivity).postModel
        adapter = RepairInfoAdapter2(postModel, model)
        return inflater.inflate(R.layout.fragment_repair_select_order_history, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing pending requests keeps their callbacks from touching the binding after the
        // view is gone.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { args ->
            infoNo = args.getInt(ARG_INFO_NO)
        }

        resetList()
        setupBackButton()
        setupRecyclerView()
        fetchPage()

        // Retry starts over from the first page rather than from the cursor that failed.
        binding.errorLayout.root.setOnActionButtonClickListener {
            resetList()
            fetchPage()
        }
    }

    private fun resetList() {
        adapter.clearItems()
        endReached = false
        // A null cursor makes the next fetch request the first page.
        nextPage = null
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(activity).apply {
            orientation = 1
        }
        binding.recyclerView.apply {
            setLayoutManager(layoutManager)
            addItemDecoration(DividerItemDecoration(hostActivity, 2131231158))
            applyBottomInsets()
            setAdapter(this@RepairSelectOrderHistoryFragment.adapter)
            setNestedScrollingEnabled(false)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // The loading flag stops a second request while one is in flight, and
                    // endReached stops requests after the last page.
                    if (loading || endReached) {
                        return
                    }
                    // Load the next page once the end of the list comes into view
                    val lastVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    // The first visible position plus the visible child count reaching the item
                    // count means the end is showing; for example 15 + 5 >= 20 triggers a fetch,
                    // and the >= 0 check skips the -1 returned when nothing is visible.
                    if (lastVisibleItem + layoutManager.childCount >= layoutManager.itemCount && lastVisibleItem >= 0) {
                        fetchPage()
                    }
                }
            })
        }
    }

    private fun setupBackButton() {
        val node = binding.appBarLayout
        node.applyTopInsets()
        binding.buttonBack.onClick {
            (hostActivity as RepairInfoActivity).popBackStack("RepairInfoDetail")
        }
    }

    private fun fetchPage() {
        loading = true
        // The full loading view shows only while the list is empty, so later pages append beneath
        // the visible items.
        if (adapter.itemCount == 0) binding.loadingView.setVisibility(View.VISIBLE)
        binding.errorLayout.root.visibility = View.GONE
        // The request runs on the IO scheduler and is handled on the main thread, where the views
        // are updated; a null next cursor marks the end, and on error loading is cleared so
        // scrolling or the retry button can fetch again.
        apiClient
            .fetchOrderHistory(nextPage, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { response ->
                    ErrorLogger.debug(response.items.toString())
                    adapter.addItems(response.items)
                    adapter.notifyDataSetChanged()
                    binding.emptyView.visibility =
                        if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                    nextPage = response.next
                    endReached = response.next == null
                    loading = false
                    binding.loadingView.visibility = View.GONE
                },
                onError = {
                    ErrorLogger.error(it)
                    loading = false
                    binding.loadingView.visibility = View.GONE
                    binding.errorLayout.root.visibility = View.VISIBLE
                }
            )
            .let(disposables::add)
        adapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val item: OrderHistory = adapter.getItem(position)
                // categoryCode and purchaseOn are cleared before the chosen order's fields are
                // written.
                postModel.categoryCode = null
                postModel.purchaseOn = null
                postModel.productCode = item.productCode
                model.orderCode = item.orderCode
                model.orderName = item.name
                // Keeps only year and month and pins the day to the first; an order in June of
                // year Y yields "Y-06-01".
                postModel.purchaseOn = "${item.date.format(MONTH_FORMATTER)}-01"
                model.categoryName = item.name
                model.setPurchaseHistory(true)
                (hostActivity as RepairInfoActivity).popBackStack("RepairInfo")
            }
        })

    }

    companion object {
        private const val ARG_INFO_NO = "arg_info_no"
        /**
         * The system default zone is attached so values without a zone of their own, such as
         * instants, can be formatted into a year and month.
         */
        private val MONTH_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM").withZone(ZoneId.systemDefault())

        /**
         * infoNo travels in the arguments bundle, so it is still present when the fragment is
         * re-created.
         */
        fun newInstance(infoNo: Int): Fragment {
            val fragment = RepairSelectOrderHistoryFragment()
            val args = Bundle()
            args.putInt(ARG_INFO_NO, infoNo)
            fragment.arguments = args
            return fragment
        }
    }
}
