/*
 * Runs a product keyword search screen: a search box, a five-entry search history kept in a
 * repository, and a paged result list filtered by sale and stock switches and a sort spinner.
 * Submitting a query or tapping a history entry resets paging and filters, then search() records
 * the keyword and asks the API client for a page on the IO scheduler, appending results to the
 * shared adapter. A view animator switches between the history, result and error children.
 * Scrolling to the bottom calls search() again with the stored keyword and next-page token, and
 * the loading and lastPageReached flags keep requests from overlapping or running past the end.
 * Every request subscription sits in one CompositeDisposable that is cleared on pause, on view
 * teardown and on each paging reset.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.ProductAdapter
import app.analytics.AnalyticsEvent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.api.SnowPeakApi2
import analytics.event.TapProductsCategoryFromSearchEvent
import analytics.event.ViewKeywordSearchNullEvent
import extension.hideKeyboard
import extension.loadImage
import extension.onClick
import extension.showKeyboard
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.parcelize.parcelableCreator
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentProductSearchBinding
import jp.co.alvador.snowpeak.model.RootCategory
import jp.co.alvador.snowpeak.model.SortType
import jp.co.alvador.snowpeak.model.api.RelatedProduct
import jp.co.alvador.snowpeak.model.ui.CategoryTopImage
import jp.co.alvador.snowpeak.model.ui.SearchHistory
import jp.co.alvador.snowpeak.ui.activity.ProductCategoryActivity
import jp.co.alvador.snowpeak.ui.activity.ProductDetailActivity
import listener.ItemClickListener
import app.repository.SearchHistoryRepository
import timber.log.Timber
import usecase.EventTrackingUseCase
import app.util.ToolbarUtils
import viewbinding.viewBinding

/**
 * The injected fields are lateinit, so they must be set before onCreate reads analyticsEvent.
 */
class SearchFragment : BaseFragment(R.layout.fragment_product_search) {

    @Inject
    lateinit var analyticsEvent: AnalyticsEvent

    @Inject
    lateinit var eventTrackingUseCase: EventTrackingUseCase

    @Inject
    lateinit var apiClient: SnowPeakApi2

    @Inject
    lateinit var relatedProductAdapter: ProductAdapter

    @Inject
    lateinit var searchHistoryRepository: SearchHistoryRepository

    private val binding: FragmentProductSearchBinding by viewBinding(FragmentProductSearchBinding::bind)

    /**
     * A null token asks for the first page. It is replaced by each response's next value and set
     * back to null by resetPagingState.
     */
    private var nextPageToken: String? = null
    private var lastPageReached = false // NOTE: 次ページなし
    /**
     * True from the start of search() until the request succeeds, fails or is disposed. The
     * bottom-scroll listener checks it so that only one page request runs at a time.
     */
    private var loading = false

    private var freeShipping: Boolean = false
    private var inStockFilter: Boolean = false
    private var sortType: SortType = SortType.CREATION_TIME

    /**
     * Lives on the fragment instance rather than the view, so only the first created view moves
     * focus to the search box.
     */
    private var firstLaunch = true

    private val disposables = CompositeDisposable()
    private val historyTextViews: MutableList<TextView> = mutableListOf()
    private val historyDeleteButtons: MutableList<ImageButton> = mutableListOf()

    /**
     * Newest word first. Positions match historyTextViews and historyDeleteButtons, and
     * loadSearchHistory replaces the whole list from the repository.
     */
    private var searchWords: MutableList<String> = mutableListOf()
    private var currentKeyword: String = ""

    private val topImage: CategoryTopImage? by lazy {
        requireArguments().getParcelable<CategoryTopImage>("arg_category_top_image")
    }
    /**
     * requireNotNull throws when the bundle has no value under this key, so the fragment depends
     * on newInstance having set it.
     */
    private val argument: SearchArgument by lazy {
        requireNotNull(requireArguments().getParcelable<SearchArgument>("arg_search_fragment_argument"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bundle is null only on first creation, so a restored fragment does not log the
        // screen view again.
        if (savedInstanceState == null) {
            analyticsEvent.logViewKeywordSearch()
        }
    }

    override fun onDestroyView() {
        // The finally block still calls super if clearing throws.
        try {
            disposables.clear()
        } finally {
            super.onDestroyView()
        }
    }

    override fun onPause() {
        try {
            // Disposing an in-flight request here runs its doOnDispose handler, which returns the
            // screen to history mode.
            disposables.clear()
        } finally {
            super.onPause()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new view rebuilds both lists. Clearing first drops views from a destroyed layout,
        // and the add order fixes the index every history handler uses.
        historyTextViews.apply {
            clear()
            binding.footerPanel.also {
                add(it.history1TextView)
                add(it.history2TextView)
                add(it.history3TextView)
                add(it.history4TextView)
                add(it.history5TextView)
            }
        }
        historyDeleteButtons.apply {
            clear()
            binding.footerPanel.also {
                add(it.deleteHistory1ImageButton)
                add(it.deleteHistory2ImageButton)
                add(it.deleteHistory3ImageButton)
                add(it.deleteHistory4ImageButton)
                add(it.deleteHistory5ImageButton)
            }
        }

        // NOTE: フォーカスの初回設定
        if (firstLaunch) {
            firstLaunch = false
            binding.searchFormEditText.requestFocus()
        }

        // loadSearchHistory indexes both view lists up to position 4, so it must run after they
        // are filled above.
        setupSearchView()
        setupRelatedList()
        loadSearchHistory()
        setupHistoryItems()
        setupHistoryDeleteButtons()
        // The when is exhaustive over the two subclasses of the sealed SearchArgument.
        when (val current = argument) {
            is SearchArgument.ImageArgument -> {
                setupCategoryHeader(current)
            }
            is SearchArgument.EmptyArgument -> {
                hideApparelCategory()
                binding.titleText.visibility = View.GONE
            }
        }

        // NOTE: API 27以下ではコンテナをタッチモードでフォーカス可能にする
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            binding.container.isFocusableInTouchMode = true
        }

        binding.headerPanel.switchNew.setOnCheckedChangeListener { _, isChecked ->
            // clearFilterState unchecks it before its own search: no second search for the old keyword
            if (freeShipping == isChecked) return@setOnCheckedChangeListener
            // A filter change restarts paging from the first page for the same keyword, with the
            // new flag sent in the request.
            freeShipping = isChecked
            resetPagingState()
            setupRelatedList()
            search(currentKeyword)

            analyticsEvent.logExecFilterBySale()
        }
        binding.headerPanel.switchInStock.setOnCheckedChangeListener { _, isChecked ->
            if (inStockFilter == isChecked) return@setOnCheckedChangeListener
            inStockFilter = isChecked
            resetPagingState()
            setupRelatedList()
            search(currentKeyword)

            analyticsEvent.logExecFilterByStock()
        }
        binding.headerPanel.spinnerSort.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // A selection whose position equals the current sort's ordinal starts no new
                    // search.
                    if (sortType.ordinal == position) {
                        return
                    }

                    sortType = SortType.fromPosition(position)
                    resetPagingState()
                    setupRelatedList()
                    // The keyword is taken from the search box text, not from currentKeyword.
                    currentKeyword = binding.searchFormEditText.query.toString()
                    search(currentKeyword)

                    analyticsEvent.logExecSort(sortType.name)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
    }

    /**
     * Serves both new searches and next pages: callers that reset paging leave nextPageToken null,
     * and the scroll listener reuses the stored token.
     */
    private fun search(keyword: String) {
        // NOTE: 検索ワードのローカル保存
        addSearchHistory(keyword)

        // NOTE: 次ページリクエストで検索ワードを使用する
        currentKeyword = keyword
        loading = true
        val searchProductsPageRequest = apiClient.searchProductsPage(
            next = nextPageToken,
            text = keyword,
            inStock = inStockFilter,
            sale = freeShipping,
            sort = sortType.value
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Filters stay disabled while a request is in flight, so they cannot change its
                // parameters midway.
                applyFilterEnabled(false)
                binding.progress.visibility = View.VISIBLE
            }
            .doOnDispose {
                // Only a disposal that interrupts a live request switches to history. Success,
                // error and resetPagingState set loading to false first, so later clears leave the
                // page alone.
                if (loading) {
                    showHistoryMode()
                    loading = false
                }
            }
            .doFinally {
                // Runs after success, error or disposal, so the controls are always re-enabled and
                // the spinner hidden.
                applyFilterEnabled(true)
                binding.progress.visibility = View.GONE
            }

        searchProductsPageRequest
            .subscribeBy(
                {
                    Timber.e(it)

                    loading = false
                    showErrorPage()
                },
                {
                    // If a response has next = "p2", the following scroll-triggered call sends
                    // "p2". If next is null, lastPageReached becomes true and the scroll listener
                    // stops requesting.
                    nextPageToken = it.next
                    lastPageReached = it.next == null

                    loading = false
                    // A page with no items shows the error child and tracks a null-result event,
                    // whichever page it is.
                    if (it.items.isNotEmpty()) {
                        showRelatedProducts(it.items)
                        showProductSearchPage()
                    } else {
                        showErrorPage()

                        eventTrackingUseCase.track(ViewKeywordSearchNullEvent(keyword))
                    }
                }
            )
            .addTo(disposables)
    }

    private fun setupCategoryHeader(argument: SearchArgument.ImageArgument) {
        // NOTE: カテゴリートップ画像の読み込み
        argument.image?.let(::loadTopImages)
        // Both category links track the localized category title, then open the category screen
        // with topImage.
        binding.loadingPanel.categoryLinks.outdoorGearLayout.onClick {
            val category = RootCategory.OUTDOOR_GEAR
            val s = getString(category.titleResId)
            eventTrackingUseCase.track(TapProductsCategoryFromSearchEvent(s))
            startActivity(ProductCategoryActivity.createIntent(requireActivity(), category, topImage))
        }
        binding.loadingPanel.categoryLinks.apparelLayout.onClick {
            val category = RootCategory.APPAREL
            val s = getString(category.titleResId)
            eventTrackingUseCase.track(TapProductsCategoryFromSearchEvent(s))
            startActivity(ProductCategoryActivity.createIntent(requireActivity(), category, topImage))
        }
    }

    private fun setupHistoryDeleteButtons() {
        // Each button is bound to a fixed index from 0 to 4. The word removed is the one at that
        // index in searchWords when the button is tapped.
        historyDeleteButtons.forEachIndexed { index, imageButton ->
            imageButton.onClick {
                removeHistoryAt(index)
            }
        }
    }

    private fun setupHistoryItems() {
        // An entry is visible only when its index is below searchWords.size, so searchWords[index]
        // is in range when tapped.
        historyTextViews.forEachIndexed { index, textview ->
            textview.onClick {
                showProductSearchPage()
                resetPagingState()

                val s = searchWords[index]
                binding.searchFormEditText.setQuery(s, false)
                // Filters are reset before search() so the request goes out with the default sale,
                // stock and sort values.
                clearFilterState()
                search(s)
                binding.searchFormEditText.hideKeyboard()

                analyticsEvent.logExecKeywordSearch(s)
            }
        }
    }

    private fun showRelatedProducts(items: List<RelatedProduct>) {
        // addItems appends, so pages pile up in the list until resetPagingState clears the
        // adapter.
        relatedProductAdapter.addItems(items)
        relatedProductAdapter.notifyDataSetChanged()
    }

    private fun loadTopImages(categoryTopImage: CategoryTopImage) {
        binding.loadingPanel.categoryLinks.outdoorGearTitleBackgroundImageView.loadImage(categoryTopImage.outdoorGear.image)
        binding.loadingPanel.categoryLinks.apparelTitleBackgroundImageView.loadImage(categoryTopImage.apparel.image)
    }

    private fun setupRelatedList() {
        // The same injected adapter is attached again and its click listener replaced each time
        // paging restarts.
        binding.headerPanel.optionList.adapter = relatedProductAdapter
        relatedProductAdapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val item = relatedProductAdapter.getItem(position)
                val productCode = item.code
                openProductDetail(productCode)
                analyticsEvent.logViewProductFromProductSearch(
                    relatedProductAdapter.getItem(position).name,
                    productCode
                )
            }
        })

        binding.headerPanel.scrollView.setOnScrollChangeListener { v: NestedScrollView?, _, scrollY, _, _ ->
            val isScrollToBottom = v?.let {
                // Bottom means scrollY equals content height minus viewport height. For example,
                // 2400 minus 1600 means bottom at scrollY 800.
                scrollY == (it.getChildAt(0).measuredHeight - it.measuredHeight)
            } ?: false

            if (isScrollToBottom && !loading && !lastPageReached) {
                search(currentKeyword)
            }
        }
    }

    private fun setupSearchView() {
        ToolbarUtils.setup(binding.toolbar)
        binding.emptyImage.onClick {
            // Clearing first disposes any live request. Its doOnDispose may have already switched
            // to history, and in that case this tap closes the screen.
            disposables.clear()
            if (isHistoryShowing()) {
                closeSearch()
            } else {
                showHistoryMode()
            }
        }

        binding.searchFormEditText.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves text changes to the SearchView's default handling.
            override fun onQueryTextChange(newText: String?): Boolean = false

            override fun onQueryTextSubmit(query: String?): Boolean {
                val word = query.orEmpty()
                // Blank or null queries are ignored but still reported as handled.
                if (!word.isBlank()) {
                    showProductSearchPage()
                    resetPagingState()
                    clearFilterState()
                    search(word)
                    binding.searchFormEditText.hideKeyboard()

                    analyticsEvent.logExecKeywordSearch(word)
                }
                return true
            }
        })

        binding.searchFormEditText.setOnQueryTextFocusChangeListener { view: View, hasFocus: Boolean ->
            if (hasFocus) {
                loadSearchHistory()
                view.findFocus().showKeyboard()
                showSearchHistoryPage()
            } else {
                view.hideKeyboard()
            }
        }
    }

    private fun removeHistoryAt(removeAt: Int) {
        // After the change is saved, reloading rebinds all five rows so that later entries shift
        // up one slot.
        searchWords.removeAt(removeAt)
        saveSearchHistory()
        loadSearchHistory()
    }

    private fun saveSearchHistory() {
        searchHistoryRepository.save(SearchHistory(searchWords))
    }

    private fun addSearchHistory(keyword: String) {
        // With history [a, b, c, d, e], "c" becomes [c, a, b, d, e]. A new word "f" gives six
        // entries, which take(5) cuts to [f, a, b, c, d].
        val index = searchWords.indexOf(keyword)
        if (index >= 0) {
            searchWords.removeAt(index)
        }
        searchWords.add(0, keyword)

        if (searchWords.size > 5) {
            // take(5) returns a new list, so searchWords now refers to a fresh MutableList.
            searchWords = searchWords.take(5).toMutableList()
        }

        saveSearchHistory()
    }

    private fun closeSearch() {
        requireActivity().finish()
        binding.searchFormEditText.hideKeyboard()
    }

    private fun showErrorPage() {
        binding.animator.displayedChild = DisplayState.ERROR.index
    }

    private fun showHistoryMode() {
        // NOTE: 履歴の再読み込み
        loadSearchHistory()

        binding.searchFormEditText.showKeyboard()
        showSearchHistoryPage()
    }

    private fun clearFilterState() {
        freeShipping = false
        // Setting isChecked fires the switch listener. Because the field already matches, the
        // listener returns without searching.
        binding.headerPanel.switchNew.isChecked = freeShipping

        inStockFilter = false
        binding.headerPanel.switchInStock.isChecked = inStockFilter

        sortType = SortType.CREATION_TIME
        // The spinner goes to position 0 after sortType is reset.
        binding.headerPanel.spinnerSort.setSelection(0)
    }

    private fun applyFilterEnabled(isEnabled: Boolean) {
        binding.headerPanel.switchNew.isEnabled = isEnabled
        binding.headerPanel.switchInStock.isEnabled = isEnabled
        binding.headerPanel.spinnerSort.isEnabled = isEnabled
        binding.headerPanel.closeIcon.isEnabled = isEnabled
    }

    private fun hideApparelCategory() {
        binding.loadingPanel.categoryLinks.root.visibility = View.GONE
    }

    private fun isHistoryShowing(): Boolean =
        binding.animator.displayedChild == DisplayState.SEARCH_HISTORY.index

    private fun loadSearchHistory() {
        val history = searchHistoryRepository.load()
        searchWords = history.words.toMutableList()
        // Five rows match the five views in each list; indices past the word count are hidden.
        repeat(5) {
            if (it < searchWords.size) {
                historyTextViews[it].text = searchWords[it]
                historyTextViews[it].visibility = View.VISIBLE
                historyDeleteButtons[it].visibility = View.VISIBLE
            } else {
                historyTextViews[it].visibility = View.GONE
                historyDeleteButtons[it].visibility = View.GONE
            }
        }
    }

    private fun showProductSearchPage() {
        binding.animator.displayedChild = DisplayState.PRODUCT_SEARCH.index
    }

    private fun showSearchHistoryPage() {
        binding.animator.displayedChild = DisplayState.SEARCH_HISTORY.index
    }

    private fun resetPagingState() {
        // loading is set to false before disposables are cleared, so the disposed request's
        // doOnDispose does not switch to history mode.
        binding.headerPanel.scrollView.scrollTo(0, 0)
        loading = false
        disposables.clear()
        relatedProductAdapter.clearItems()
        nextPageToken = null
    }

    private fun openProductDetail(productCode: String) {
        // makeCustomAnimation may return null; startActivity then gets a null options bundle.
        val options = makeCustomAnimation(
            R.anim.anim_alpha_second_in,
            R.anim.anim_alpha_first_out
        )
        val intentTransform = ProductDetailActivity.intentExtras(productCode)
        // When the fragment is not attached, activity is null and nothing opens.
        activity?.let {
            it.startActivity(
                intentTransform.invoke(
                    Intent(
                        it,
                        ProductDetailActivity::class.java
                    )
                ),
                options?.toBundle()
            )
        }
    }

    /**
     * Each index must match the position of the corresponding child inside binding.animator.
     */
    private enum class DisplayState(val index: Int) {
        SEARCH_HISTORY(0),
        PRODUCT_SEARCH(1),
        ERROR(2),
    }

    /**
     * Both subclasses write one int marker first: ImageArgument writes 0 for no image or 1
     * followed by the image, and EmptyArgument always writes 1.
     */
    sealed class SearchArgument : Parcelable {
        class ImageArgument(val image: CategoryTopImage?) : SearchArgument() {
            companion object CREATOR : Parcelable.Creator<ImageArgument> {
                override fun createFromParcel(parcel: Parcel): ImageArgument {
                    // Reads the presence flag written by writeToParcel, then the image only when
                    // the flag is nonzero.
                    val image = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<CategoryTopImage>().createFromParcel(parcel)
                    }
                    return ImageArgument(
                        image
                    )
                }

                override fun newArray(size: Int): Array<ImageArgument?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (image == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    image.writeToParcel(parcel, flags)
                }
            }
        }

        object EmptyArgument : SearchArgument() {
            @JvmField
            val CREATOR: Parcelable.Creator<EmptyArgument> = object : Parcelable.Creator<EmptyArgument> {
                override fun createFromParcel(parcel: Parcel): EmptyArgument {
                    // Consumes the marker int so the parcel stays aligned, then returns the
                    // singleton.
                    parcel.readInt()
                    return EmptyArgument
                }

                override fun newArray(size: Int): Array<EmptyArgument?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }
    }

    companion object {
        /**
         * Stores the argument under the same key that the lazy argument property reads.
         */
        fun newInstance(argument: SearchArgument): Fragment {
            return SearchFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("arg_search_fragment_argument", argument)
                }
            }
        }
    }
}
