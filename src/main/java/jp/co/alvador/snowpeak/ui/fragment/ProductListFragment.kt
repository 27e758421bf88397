/*
 * Shows one product category as a list that loads page by page from the API, with in-stock,
 * new-item and sort controls. The category arrives as a Parcelable in the fragment arguments;
 * onCreate copies it into fields and onSaveInstanceState writes it back under the same key. Every
 * reload runs the same sequence: resetPaging, then setupRecycler, then loadPage. loadPage owns the
 * loading flag and the next-page URL, and the scroll listener reads both to decide when to fetch
 * more. All requests go into one CompositeDisposable, so clearing it cancels whatever is in
 * flight.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.ProductAdapter
import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import androidx.core.app.ActivityOptionsCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.api.SnowPeakApi2
import delegate.viewBinding
import extension.setOnClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentProductsBinding
import jp.co.alvador.snowpeak.model.SortType
import jp.co.alvador.snowpeak.model.api.RelatedProduct
import jp.co.alvador.snowpeak.ui.activity.ProductDetailActivity
import listener.OnItemClickListener
import logging.ErrorLogger
import util.initList
import util.initToolbar
import app.util.requireValue

/**
 * 商品リスト画面
 */
class ProductListFragment : BaseFragment8(R.layout.fragment_products) {
    /**
     * Field injection; it must be done before onCreate, which logs through analyticsEvent.
     */
    @Inject
    internal lateinit var apiClient: SnowPeakApi2

    @Inject
    internal lateinit var analyticsEvent: AnalyticsEvent

    /** 取得した商品情報のリスト  */
    private var relatedProducts: List<RelatedProduct>? = null

    /** カテゴリ情報  */
    private lateinit var rootCategoryName: String
    private lateinit var categoryName: String
    private lateinit var subCategoryName: String
    private lateinit var categoryCode: String
    /**
     * Null means the next request fetches the first page; after a success it holds the server's
     * next link.
     */
    private var nextPageUrl: String? = null
    /**
     * Set when a response carries no next link; the scroll listener then stops requesting pages.
     */
    private var lastPageReached = false
    /**
     * Guards the scroll listener against starting a second request while one is running.
     */
    private var loading = false

    private var onlyInStock = false
    private var onlyNew = false

    private val binding by viewBinding(FragmentProductsBinding::bind)

    /**
     * Cleared, not disposed, on reset and in onDestroyView so it can be reused; disposed only in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()
    private val productAdapter = ProductAdapter()

    private var sortType = SortType.CREATION_TIME

    /**
     * Locks the filters and the sort spinner while a request runs, so the query cannot change
     * mid-load.
     */
    private fun setFilterControlsEnabled(enabled: Boolean) {
        binding.content.switchInStock.isEnabled = enabled
        binding.content.switchNew.isEnabled = enabled
        binding.content.spinnerSort.isEnabled = enabled
        binding.content.buttonRow.isEnabled = enabled
    }

    /**
     * データを取得する
     */
    private fun loadPage() {
        // Sends the current category, filters and sort; nextPageUrl selects which page is
        // returned.
        apiClient.fetchRelatedProducts(
            categoryCode,
            nextPageUrl,
            onlyInStock,
            onlyNew,
            sortType.value,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs on subscription, before any result, so loading is already true when the
                // scroll listener next fires.
                loading = true
                binding.progressBar.visibility = View.VISIBLE
                binding.content.emptyView.visibility = View.GONE
                setFilterControlsEnabled(false)
            }
            .doFinally {
                // doFinally also runs when the subscription is disposed, so a request cancelled by
                // resetPaging still clears the flag and unlocks the controls.
                loading = false
                binding.progressBar.visibility = View.GONE
                setFilterControlsEnabled(true)
            }
            .subscribeBy({ err: Throwable ->
                ErrorLogger.log(err)
                // The error view stays visible until resetPaging hides it; its action button
                // triggers that reset.
                binding.content.errorLayout.errorView.visibility = View.VISIBLE
            }, { result ->
                appendProducts(result.items)
                // Holds only the latest page, not the whole list the adapter shows.
                relatedProducts = result.items

                nextPageUrl = result.next
                // The last page is known only from the response, so at least one request is always
                // made.
                lastPageReached = result.next == null
            }).addTo(disposables)
    }

    private fun resetPaging() {
        // Cancels any running request first, so a stale page cannot be appended after the adapter
        // is emptied.
        disposables.clear()
        binding.content.errorLayout.errorView.visibility = View.GONE
        binding.content.scrollView.scrollTo(0, 0)
        productAdapter.clearItems()
        loading = false
        nextPageUrl = null
    }

    /**
     * Computes the inserted range from the adapter's size before and after adding. For example, 20
     * items plus 10 new ones gives notifyItemRangeInserted(20, 10).
     */
    private fun appendProducts(newItems: List<RelatedProduct>) {
        val insertFrom = productAdapter.itemCount
        productAdapter.addItems(newItems)
        val insertTo = productAdapter.itemCount
        productAdapter.notifyItemRangeInserted(insertFrom, insertTo - insertFrom)
        // Uses the total count, so an empty later page does not show the empty view once earlier
        // items exist.
        if (productAdapter.itemCount > 0) {
            binding.content.emptyView.visibility = View.GONE
        } else {
            binding.content.emptyView.visibility = View.VISIBLE
            // Logged only when the whole list is empty after a successful load.
            analyticsEvent.logViewProductsNull()
        }
    }

    /**
     * Called again on every reload; it re-attaches the same adapter and replaces the click and
     * scroll listeners.
     */
    private fun setupRecycler() {
        binding.content.optionList.let {
            it.initList()
            it.adapter = productAdapter
        }

        productAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The position comes from the adapter, so the item is looked up in the adapter's
                // current list.
                val product = productAdapter.getItem(position)
                openProductDetail(product)
                analyticsEvent.logViewProductFromProducts(product.name, product.code)
            }
        })

        // 最下部までスクロールしたら次のページを読み込む
        binding.content.scrollView.setOnScrollChangeListener { v: NestedScrollView?, _, scrollY, _, _ ->
            if (v != null) {
                // Fires only when the scroll offset exactly equals content height minus viewport
                // height. For example, 3000 px of content in a 1200 px view triggers at scrollY
                // 1800.
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight && !loading && !lastPageReached) {
                    loadPage()
                }
            }
        }
    }

    /**
     * ツールバーを設定する
     */
    private fun setupToolbar() {
        binding.toolbar.initToolbar()
        // The toolbar title is the subcategory name.
        binding.messageText.text = subCategoryName

        binding.logo.setOnClick {
            // The logo acts as back navigation by popping this fragment's manager.
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * 商品詳細画面を開く
     * @param product 選択した商品情報
     */
    private fun openProductDetail(product: RelatedProduct) {
        val options = ActivityOptionsCompat.makeCustomAnimation(
            requireActivity(),
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
        // Only the product code is passed to the detail screen.
        startActivity(ProductDetailActivity.createIntent(requireContext(), product.code), options.toBundle())
    }

    /**
     * Sets the category fields and puts the filters, switches and sort spinner back to their
     * defaults, then reloads. Any saved filter state is therefore not kept.
     */
    private fun restoreCategory(category: Category) {
        rootCategoryName = category.rootCategoryName
        categoryName = category.categoryName
        subCategoryName = category.subCategoryName
        categoryCode = category.code

        lastPageReached = false
        onlyInStock = false
        binding.content.switchInStock.isChecked = false
        onlyNew = false
        binding.content.switchNew.isChecked = false
        sortType = SortType.CREATION_TIME
        binding.content.spinnerSort.setSelection(0)

        setupToolbar()
        // Cancels the request that onViewCreated started, so only this reload's results are shown.
        resetPaging()
        loadPage()
    }

    /**
     * ライフサイクル(onCreate)
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments must contain the Category written by newInstance.
        val args = requireArguments()
        val category = args.getParcelable<Category>(ARG_CATEGORY).requireValue()
        rootCategoryName = category.rootCategoryName
        categoryName = category.categoryName
        subCategoryName = category.subCategoryName
        categoryCode = category.code

        // Logs the screen view only on first creation, not when the fragment is recreated from
        // saved state.
        if (savedInstanceState == null) {
            analyticsEvent.logViewProducts(subCategoryName, categoryCode)
        }
    }

    override fun onDestroy() {
        try {
            // The try/finally makes sure super.onDestroy runs even if disposing throws.
            disposables.dispose()
        } finally {
            super.onDestroy()
        }
    }

    override fun onDestroyView() {
        try {
            // Cancels requests tied to the destroyed view, since their callbacks touch the
            // binding.
            disposables.clear()
        } finally {
            super.onDestroyView()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses the argument key, so onViewStateRestored reads the category the same way onCreate
        // reads the arguments.
        outState.putParcelable(
            ARG_CATEGORY,
            Category(rootCategoryName, categoryName, subCategoryName, categoryCode)
        )
    }

    /**
     * Starts the first page load; the listeners set below then reload on each filter change.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        resetPaging()
        setupRecycler()
        loadPage()

        binding.content.switchInStock.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            onlyInStock = isChecked

            // Each filter change starts paging from the first page with the new query.
            resetPaging()
            setupRecycler()
            loadPage()

            analyticsEvent.logExecFilterByStock()
        }
        binding.content.switchNew.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            onlyNew = isChecked

            resetPaging()
            setupRecycler()
            loadPage()
            analyticsEvent.logExecFilterBySale()
        }

        binding.content.spinnerSort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Skips the reload when the chosen position already matches the current sort's
                // ordinal, such as a repeated selection of the same entry.
                if (sortType.ordinal == position) {
                    return
                }

                // The position is mapped to a SortType, the same mapping whose ordinal the check
                // above uses.
                sortType = SortType.fromPosition(position)

                resetPaging()
                setupRecycler()
                loadPage()

                analyticsEvent.logExecSort(sortType.name)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Retry reruns the full reset sequence, which also hides the error view.
        binding.content.errorLayout.errorView.setOnActionButtonClickListener {
            resetPaging()
            setupRecycler()
            loadPage()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Runs only on recreation, after onViewCreated has already started a load.
        if (savedInstanceState != null) {
            val category =
                savedInstanceState.getParcelable<Category>(ARG_CATEGORY).requireValue()
            restoreCategory(category)
        }
    }

    /** 画面に渡すデータ */
    private data class Category(
        val rootCategoryName: String,
        val categoryName: String,
        val subCategoryName: String,
        val code: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The fields are written in the same order that createFromParcel reads them back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(rootCategoryName)
            dest.writeString(categoryName)
            dest.writeString(subCategoryName)
            dest.writeString(code)
        }

        private class CategoryCreator : Parcelable.Creator<Category> {
            override fun createFromParcel(source: Parcel): Category {
                // Each string must be non-null; a null read throws at the !! check.
                return Category(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Category> = CategoryCreator()
        }
    }

    companion object {
        private const val ARG_CATEGORY = "arg_category"
        /**
         * Creates the fragment and puts the four values into a Category in its arguments, which
         * onCreate requires.
         */
        fun newInstance(
            rootCategoryName: String,
            categoryName: String,
            subCategoryName: String,
            code: String
        ): Fragment {
            val fragment: Fragment = ProductListFragment()
            val args = Bundle()
            args.putParcelable(
                ARG_CATEGORY,
                Category(rootCategoryName, categoryName, subCategoryName, code)
            )
            fragment.arguments = args
            return fragment
        }
    }
}
