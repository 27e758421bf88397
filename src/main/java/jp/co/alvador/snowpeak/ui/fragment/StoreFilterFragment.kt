/*
 * Lets the user narrow stores by one product line and one store type, starting from the
 * StoreFilter that newInstance puts in the arguments. Each field opens
 * StoreFilterSelectDialogFragment, which reports back through the two listener methods with
 * STORE_FILTER_CODE. The picks are held in selectedProductLine and selectedStoreType and compared
 * with the incoming values to decide which buttons are enabled. Confirm logs the picks and returns
 * a new StoreFilter as an OK activity result, close returns CANCELED, and reset clears both picks
 * without returning anything. The screen-view event is logged only on a fresh creation.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.analytics.AnalyticsEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.dialog.StoreFilterSelectDialogFragment as FilterDialogFragment
import extensions.onClick
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentStoreFilterBinding
import jp.co.alvador.snowpeak.model.StoreFilter
import jp.co.alvador.snowpeak.model.StoreFilterType
import jp.co.alvador.snowpeak.model.ui.StoreFilterObject.ProductLine
import jp.co.alvador.snowpeak.model.ui.StoreFilterObject.StoreType
import util.applyStatusBarPaddingOffset
import util.fitBottomToSystemWindowInsets
import app.util.requireValue
import viewbinding.viewBinding

/**
 * 店舗フィルターフラグメント
 */
class StoreFilterFragment :
    BaseFragment(),
    FilterDialogFragment.OnStoreFilterSelectedListener {

    private val binding by viewBinding(FragmentStoreFilterBinding::bind)

    /**
     * Lazy, so it is read from the arguments on first use and never changes afterwards.
     * updateButtonStates compares the current picks against this baseline.
     */
    private val initialDealingItem by lazy { resolveDealingItem() }
    private var selectedProductLine: ProductLine? = null

    private val initialStoreType by lazy { resolveStoreType() }
    private var selectedStoreType: StoreType? = null

    /**
     * Parsed once from the parcelable argument stored under EXTRA_STORE_FILTER by newInstance;
     * requireValue is applied to the result.
     */
    private val storeFilter by lazy { loadStoreFilter() }

    @Inject
    lateinit var analyticsEvent: AnalyticsEvent

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The picks are reset from the incoming filter each time the view is created, so a rebuilt
        // view starts from the arguments rather than from earlier picks.
        selectedProductLine = storeFilter.dealingItem
        selectedStoreType = storeFilter.storeType
        return inflater.inflate(R.layout.fragment_store_filter, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null state means a fresh creation, so the event is not logged again when the fragment
        // is recreated from saved state.
        if (savedInstanceState == null) {
            analyticsEvent.logViewStoreFilter()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBarLayout.applyStatusBarPaddingOffset()

        // 決定ボタン
        binding.buttonConfirm.onClick {
            // A field with no pick is logged as null.
            val productLineName = selectedProductLine?.name
            val storeTypeName = selectedStoreType?.name
            analyticsEvent.logExecStoreFilter(productLineName, storeTypeName)
            // Either field may be null here, exactly as after a reset.
            val intent = Intent().apply {
                putExtra(
                    EXTRA_STORE_FILTER,
                    StoreFilter(
                        dealingItem = selectedProductLine,
                        storeType = selectedStoreType,
                    ),
                )
            }
            setActivityResult(Activity.RESULT_OK, intent)
        }

        binding.frameLayout.fitBottomToSystemWindowInsets()

        // 取扱アイテム
        binding.dealingItemTextView.onClick {
            // Both dialogs use the same request code. Which callback fires, product line or store
            // type, tells the two apart.
            FilterDialogFragment.show(
                parentFragmentManager,
                StoreFilterType.DealingItems,
                this,
                STORE_FILTER_CODE,
            )
        }

        // 種別
        binding.storeTypeTextView.onClick {
            FilterDialogFragment.show(
                parentFragmentManager,
                StoreFilterType.StoreTypes,
                this,
                STORE_FILTER_CODE,
            )
        }

        // Runs once after setup. With the picks equal to the incoming filter, confirm starts
        // disabled, and reset starts enabled only if the filter arrived with a value.
        updateButtonStates()

        // 閉じるボタン
        binding.imageView.onClick {
            setActivityResult(Activity.RESULT_CANCELED)
        }

        // 絞り込み解除
        binding.resetButton.setOnClickListener {
            clearSelections()
        }

        binding.container1.visibility = View.GONE
    }

    /**
     * The labels are rewritten on every resume from the current picks. A null pick shows the
     * string resource 2131952386.
     */
    override fun onResume() {
        super.onResume()

        // 取扱アイテム
        binding.dealingItemTextView.text = selectedProductLine?.name ?: getString(2131952386)

        // 種別
        binding.storeTypeTextView.text = selectedStoreType?.name ?: getString(2131952386)
    }

    override fun onProductLineSelected(productLine: ProductLine, requestCode: Int) {
        when (requestCode) {
            STORE_FILTER_CODE -> {
                // Picking the entry whose name equals that same string clears the pick instead of
                // storing it. In both cases the label shows the picked name.
                if (productLine.name == getString(2131952386)) {
                    binding.dealingItemTextView.text = productLine.name
                    selectedProductLine = null
                } else {
                    binding.dealingItemTextView.text = productLine.name
                    selectedProductLine = productLine
                }
                updateButtonStates()
            }
        }
    }

    override fun onStoreTypeSelected(storeType: StoreType, requestCode: Int) {
        when (requestCode) {
            STORE_FILTER_CODE -> {
                // Same rule as for product lines: the entry named like the empty-pick text clears
                // the store type.
                if (storeType.name == getString(2131952386)) {
                    binding.storeTypeTextView.text = storeType.name
                    selectedStoreType = null
                } else {
                    binding.storeTypeTextView.text = storeType.name
                    selectedStoreType = storeType
                }
                updateButtonStates()
            }
        }
    }

    private fun resolveDealingItem(): ProductLine? {
        return storeFilter.dealingItem
    }

    private fun resolveStoreType(): StoreType? {
        return storeFilter.storeType
    }

    private fun updateButtonStates() {
        // Example: the screen opens with product line A and no store type. Picking B enables
        // confirm; picking A again disables it, because the pair matches the start again.
        binding.buttonConfirm.isEnabled = (
            selectedProductLine != initialDealingItem ||
                selectedStoreType != initialStoreType
            )

        // Reset stays enabled whenever either field is set, even if the picks equal the incoming
        // filter.
        binding.resetButton.isEnabled = selectedProductLine != null || selectedStoreType != null
    }

    private fun loadStoreFilter(): StoreFilter {
        return requireArguments().getParcelable<StoreFilter>(EXTRA_STORE_FILTER).requireValue()
    }

    private fun clearSelections() {
        // After clearing, confirm is enabled only if the incoming filter had a value, and it then
        // sends both fields as null.
        selectedProductLine = null
        selectedStoreType = null

        binding.dealingItemTextView.text = getString(2131952386)
        binding.storeTypeTextView.text = getString(2131952386)
        updateButtonStates()
    }

    companion object {
        private const val EXTRA_STORE_FILTER = "extra_store_filter"

        /**
         * Both dialogs are opened with this code, and callbacks carrying any other code are
         * ignored.
         */
        private const val STORE_FILTER_CODE = 24224

        /**
         * インスタンス生成処理
         */
        fun newInstance(storeFilter: StoreFilter): Fragment {
            // The filter goes into the arguments, where loadStoreFilter reads it back under the
            // same key.
            return StoreFilterFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_STORE_FILTER, storeFilter)
                }
            }
        }
    }
}
