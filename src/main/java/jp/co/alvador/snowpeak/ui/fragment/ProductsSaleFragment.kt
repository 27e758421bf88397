/*
 * Shows a paged list of sale products for the FeaturedApparelProductCategoryCode passed in the
 * arguments, fetching pages from HomeContentRepository and appending them to one adapter. State
 * records whether a request is in flight, whether the last page was reached and the cursor for the
 * next page. loadNextPage sets loading, passes that cursor and replaces state when the result
 * arrives. The scroll listener calls loadNextPage again once the list reaches its bottom and
 * canLoadMore allows it. A failure logs the error, ends paging and swaps the list for the empty
 * panel.
 */
package jp.co.alvador.snowpeak.ui.fragment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import analytics.event.TapSaleProductOnApparelListEvent
import analytics.event.ViewSaleProductListEvent
import jp.co.alvador.snowpeak.databinding.FragmentProductsSaleBinding
import app.checkin.HomeContentRepository
import app.ui.adapter.CategoryPageAdapter
import util.setupToolbar
import app.util.subscribeSuccessBy
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import autodispose2.autoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import delegate.viewBinding
import androidx.core.app.ActivityOptionsCompat
import logging.ErrorLogger
import extension.onClick
import usecase.EventTrackingUseCase
import jp.co.alvador.snowpeak.R
import javax.inject.Inject
import jp.co.alvador.snowpeak.model.FeaturedApparelProductCategoryCode
import jp.co.alvador.snowpeak.ui.activity.ProductDetailActivity

class ProductsSaleFragment : HiltProductsSaleFragment(R.layout.fragment_products_sale) {

    @Inject
    lateinit var viewModel: HomeContentRepository
    @Inject
    lateinit var eventTrackingUseCase: EventTrackingUseCase

    /**
     * Read lazily on first use, and requireNotNull throws when the argument is absent, so the
     * fragment must be built through newInstance, which stores it under the same key.
     */
    private val featuredCode: FeaturedApparelProductCategoryCode by lazy {
        requireNotNull(
            requireArguments().getParcelable<FeaturedApparelProductCategoryCode>(
                "arg_featured_apparel_product_category_code"
            )
        )
    }

    private val binding by viewBinding(FragmentProductsSaleBinding::bind)
    /**
     * The adapter belongs to the fragment instance rather than to the view, so loaded items
     * survive view recreation, as the check in onViewCreated relies on.
     */
    private val adapter = CategoryPageAdapter()

    data class State(
        val loading: Boolean,
        val reachedEnd: Boolean,
        val next: String?,
    ) {
        // For example, loading=false and reachedEnd=false gives true; while a request is in flight
        // it gives false, so scrolling cannot start a second request.
        fun canLoadMore(): Boolean = !loading && !reachedEnd
    }

    /**
     * A null next on the first request asks for the first page.
     */
    var state = State(loading = false, reachedEnd = false, next = null)
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.headerLayout.root.visibility = View.VISIBLE
        binding.emptyPanel.root.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        setUpToolbar()
        setUpList()
        // A retained adapter that already holds the last page is shown as is rather than
        // refetched from the first page.
        if (state.reachedEnd && adapter.itemCount > 0) {
            binding.headerLayout.root.visibility = View.GONE
        } else {
            loadNextPage()
        }
        // The list view event is tracked only on first creation, not after a restore.
        if (savedInstanceState == null) {
            eventTrackingUseCase.track(ViewSaleProductListEvent(featuredCode))
        }
    }

    private fun setUpToolbar() {
        binding.toolbar.setupToolbar()
        // Without a parent fragment the safe calls make the tap do nothing.
        binding.backgroundImage.onClick { parentFragment?.childFragmentManager?.popBackStack() }
    }

    private fun setUpList() {
        binding.recyclerView.visibility = View.VISIBLE
        // The tap is tracked with the product name, while the detail screen is opened by product
        // code.
        adapter.setOnItemClickListener { product ->
            eventTrackingUseCase.track(TapSaleProductOnApparelListEvent(featuredCode, product.name))
            openProductDetail(product.code)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Load the next page once the list can no longer scroll down
                if (state.canLoadMore() && recyclerView.canScrollVertically(1).not()) {
                    loadNextPage()
                }
            }
        })
    }

    private fun openProductDetail(productCode: String) {
        val options = ActivityOptionsCompat.makeCustomAnimation(
            requireContext(),
            R.anim.shift_with_upward_transition_in,
            R.anim.shift_with_upward_transition_out
        )
        startActivity(ProductDetailActivity.createIntent(requireContext(), productCode), options.toBundle())
    }

    private fun loadNextPage() {
        binding.headerLayout.root.visibility = View.VISIBLE
        // Loading is set before the request starts, so canLoadMore blocks duplicate requests until
        // a result arrives.
        state = state.copy(loading = true)

        viewModel.getSaleProducts(featuredCode, state.next)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner))
            .subscribeSuccessBy({ (next, products) ->
                state = State(loading = false, next.isNullOrEmpty(), next)
                binding.headerLayout.root.visibility = View.GONE
                binding.emptyPanel.root.visibility = View.GONE
                // Items are appended and never cleared, so each page extends the list;
                // notifyDataSetChanged then redraws the whole list.
                adapter.addItems(products)
                adapter.notifyDataSetChanged()
            }, {
                ErrorLogger.logError(it)
                // After an error reachedEnd is true, so no further loads start, and items loaded
                // earlier are hidden along with the list.
                state = State(loading = false, reachedEnd = true, next = null)
                binding.headerLayout.root.visibility = View.GONE
                binding.emptyPanel.root.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            })
    }

    companion object {
        /**
         * The code is stored under the key that featuredCode reads back.
         */
        fun newInstance(featuredApparelProductCategoryCode: FeaturedApparelProductCategoryCode): Fragment {
            val fragment = ProductsSaleFragment()

            val args = Bundle()
            args.putParcelable(
                "arg_featured_apparel_product_category_code",
                featuredApparelProductCategoryCode
            )
            fragment.arguments = args

            return fragment
        }
    }
}
