/*
 * Lets the user pick a repair product sub-category from a two-column grid loaded from the API, and
 * writes the choice into models shared with the host RepairInfoActivity. onCreateView takes
 * RepairInfo and RepairInfoPost from the host and builds the adapter around the post model, so the
 * host must be a RepairInfoActivity. onViewCreated clears the adapter, wires the back button and
 * starts loading. A successful load fills the grid, and an error shows the header with a retry
 * action. Tapping a category row updates both models and pops back to "RepairInfo", while the back
 * button pops to "RepairInfoDetail".
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapter.RepairCategoryAdapter
import app.api.SnowPeakApi2
import autodispose2.androidx.lifecycle.autoDispose
import delegate.viewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentRepairSelectSubCategoriesBinding
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.api.ProductCategories
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import jp.co.alvador.snowpeak.ui.activity.RepairInfoActivity
import listener.ItemClickListener
import logging.ErrorLogger
import util.setupAppBar
import util.setupList
import app.util.subscribeSuccessBy
import extension.click
import javax.inject.Inject

class RepairSubCategoryFragment() : BaseFragment() {
    companion object Factory {
        /**
         * The info number goes into the arguments Bundle so it survives recreation, and
         * onViewCreated reads it back.
         */
        fun newInstance(infoNo: Int): Fragment {
            return RepairSubCategoryFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_INFO_NO, infoNo)
                }
            }
        }
        private const val ARG_INFO_NO: String = "arg_info_no"
    }

    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var subCategoryAdapter: RepairCategoryAdapter

    /**
     * Held by the host activity, so changes made here are visible after the back stack pops.
     */
    private lateinit var model: RepairInfo

    private lateinit var postModel: RepairInfoPost

    /**
     * Stays 0 when the fragment has no arguments.
     */
    private var infoNo: Int = 0

    @Inject
    lateinit var apiClient: SnowPeakApi2

    /**
     * Resolved on first use and then cached, and cast to RepairInfoActivity wherever the host is
     * needed.
     */
    private val hostActivity: FragmentActivity by lazy { requireActivity() }

    private val disposables = CompositeDisposable()

    /**
     * Binding object for view
     */
    private val binding: FragmentRepairSelectSubCategoriesBinding by viewBinding(
        FragmentRepairSelectSubCategoriesBinding::bind
    )

    /**
     * Grid span sizing depended on a view type
     */
    inner class CategorySpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        // Section headers take both columns of the two-column grid. For example, a header at
        // position 0 returns 2 and fills the row, and each category after it returns 1 and takes
        // half a row.
        override fun getSpanSize(position: Int): Int {
            return when (RepairCategoryAdapter.ViewType.fromViewType(subCategoryAdapter.getItemViewType(position))) {
                RepairCategoryAdapter.ViewType.SECTION_HEADER -> 2
                else -> 1
            }
        }
    }

    /**
     * Click callback for a product category item
     */
    inner class CategoryClickListener : ItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            // Only category rows react to a click; section headers and any other item types are
            // ignored.
            when (val listItem: RepairCategoryAdapter.ListItem = subCategoryAdapter.getItem(position)) {
                is RepairCategoryAdapter.ListItem.CategoryRow -> {
                    model.purchaseHistory = false
                    // Clearing the product code leaves the post identifying the selection by
                    // category code alone, not by a product chosen earlier.
                    postModel.productCode = null
                    postModel.categoryCode = listItem.subCategory.code
                    model.categoryName = listItem.subCategory.name
                    (hostActivity as RepairInfoActivity).popBackStack("RepairInfo")
                }
                else -> {
                    // NOP
                }
            }
        }
    }

    // region Data Loading -----------------------------------------------------

    /**
     * Requests product categories to server
     */
    private fun loadCategories() {
        // The frame shows while the request runs and is hidden again on both success and error.
        binding.frame.isVisible = true

        // The fetch runs on the io scheduler and delivers on the main thread, and it is disposed
        // when the view lifecycle reaches ON_DESTROY.
        apiClient.fetchProductCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribeSuccessBy(
                onSuccess = { productCategories -> onCategoriesLoaded(productCategories) },
                onError = { error -> onCategoriesError(error) }
            )
    }

    private fun onCategoriesLoaded(productCategories: ProductCategories) {
        binding.list.run {
            // The layout manager and adapter are reattached on each success, with two columns to
            // match the span lookup.
            layoutManager = GridLayoutManager(activity, 2).apply {
                spanSizeLookup = CategorySpanSizeLookup()
            }
            adapter = subCategoryAdapter
        }

        subCategoryAdapter.run {
            // Clearing before adding keeps a retry from appending a second copy of the categories,
            // and notifyDataSetChanged then redraws the whole grid.
            clearItems()
            setCategories(productCategories)
            notifyDataSetChanged()
            setClickListener(CategoryClickListener())
        }
        binding.frame.isVisible = false
        binding.header.root.isVisible = false
    }

    private fun onCategoriesError(throwable: Throwable) {
        ErrorLogger.log(throwable)

        // The header that becomes visible carries the retry action registered in onViewCreated.
        binding.frame.isVisible = false
        binding.header.root.isVisible = true
    }

    // endregion Data Loading --------------------------------------------------

    private fun onRetryClicked(view: View) {
        // The adapter is emptied before the new request so stale rows never mix with the reloaded
        // ones.
        resetAdapter()
        loadCategories()
    }

    /**
     * Clears all items on adapter
     */
    private fun resetAdapter() {
        subCategoryAdapter.clearItems()
    }

    private fun setupViews() {
        binding.appBar.setupAppBar()

        binding.image.click { view -> onBackClicked(view) }
    }

    /**
     * Pops back to a different entry than a category selection does.
     */
    private fun onBackClicked(view: View) {
        (hostActivity as RepairInfoActivity).popBackStack("RepairInfoDetail")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reads the shared models each time the view is created, so a recreated view binds to the
        // host's current objects.
        model = (hostActivity as RepairInfoActivity).getModel()
        postModel = (hostActivity as RepairInfoActivity).getPostModel()
        // The adapter receives the post model, the same object the click listener later updates.
        subCategoryAdapter = RepairCategoryAdapter(postModel)
        return inflater.inflate(R.layout.fragment_repair_select_sub_categories, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read arguments
        arguments?.let { infoNo = it.getInt(ARG_INFO_NO) }

        // Prepare views and request for loading the screen data
        binding.list.setupList()
        // The adapter is cleared before the first load as well as on each retry.
        resetAdapter()
        setupViews()
        loadCategories()
        // Results arrive through a main-thread observeOn, so this listener is in place before
        // onCategoriesError can show the header.
        binding.header.root.setOnActionButtonClickListener { view -> onRetryClicked(view) }
    }
}
