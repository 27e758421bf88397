/*
 * Shows the new products of one featured apparel category as a list paged on demand, inside a
 * parent fragment's child stack. create() stores the category code in the arguments. onViewCreated
 * sets up the toolbar and the list and starts loadProducts, and a scroll listener calls
 * loadProducts again once the list cannot scroll further down. State carries the cursor and the
 * loading and end flags between these calls. The adapter and the state live on the fragment, so
 * they survive the view being destroyed and rebuilt.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.checkin.HomeContentRepository
import app.delegate.viewBinding
import analytics.event.TapNewProductOnApparelListEvent
import analytics.event.ViewNewProductListEvent
import app.ui.adapter.CategoryPageAdapter
import app.ui.view.onClick
import usecase.EventTrackingUseCase
import app.util.adjustForSystemBars
import app.util.subscribeSuccessBy
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.FeaturedApparelProductCategoryCode
import jp.co.alvador.snowpeak.model.ui.CategoryPageItemProduct
import jp.co.alvador.snowpeak.ui.activity.ProductDetailActivity
import timber.log.Timber

/**
 * A paged product list for one category code. The next page is requested when the list is scrolled
 * to its bottom.
 */
class NewArrivalFragment : BaseChildFragment(R.layout.fragment_products_sale) {

    companion object {

        /**
         * The key under which create() stores the category code and from which categoryCode reads
         * it back.
         */
        private const val ARG_FEATURED_APPAREL_PRODUCT_CATEGORY_CODE =
            "arg_featured_apparel_product_category_code"

        fun create(
            featuredApparelProductCategoryCode: FeaturedApparelProductCategoryCode
        ): Fragment {
            val fragment = NewArrivalFragment()
            val args = Bundle().apply {
                putParcelable(
                    ARG_FEATURED_APPAREL_PRODUCT_CATEGORY_CODE,
                    featuredApparelProductCategoryCode
                )
            }
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var viewModel: HomeContentRepository

    @Inject
    lateinit var eventTrackingUseCase: EventTrackingUseCase

    /**
     * next is the cursor for the following page. isLoadable is false while a request is running or
     * after the last page, so repeated scroll events cannot start overlapping requests.
     */
    data class State(private val loading: Boolean, val reachedEnd: Boolean, val next: String?) {

        fun isLoadable(): Boolean {
            return !loading && !reachedEnd
        }
    }

    /**
     * Set only by create(). If the argument is missing, requireNotNull throws.
     */
    private val categoryCode: FeaturedApparelProductCategoryCode by lazy {
        requireNotNull(
            requireArguments().getParcelable<FeaturedApparelProductCategoryCode>(
                ARG_FEATURED_APPAREL_PRODUCT_CATEGORY_CODE
            )
        )
    }

    /**
     * Read only from view callbacks and from the load subscription, which is disposed with the
     * view lifecycle.
     */
    private val binding by viewBinding(ProductsSaleBindingInflater)
    /**
     * Kept on the fragment rather than on the view, so items already loaded are still there when
     * the view is recreated; onViewCreated relies on this to decide whether to load.
     */
    private val adapter = CategoryPageAdapter()
    /**
     * Starts with no cursor and neither flag set, so the first loadProducts asks for the first
     * page. Example: a page that returns cursor "p2" leaves (false, false, "p2"), and a later page
     * with a null cursor leaves (false, true, null).
     */
    var state = State(false, false, null)
        private set

    private fun setUpToolbar() {
        binding.toolbar.let {
            adjustForSystemBars(it)
        }
        // The back action is bound to backgroundImage, and a tap pops the parent's child stack.
        binding.backgroundImage.run {
            onClick {
                onBackButtonClicked(it)
            }
        }
    }

    private fun onBackButtonClicked(view: View) {
        // Pops the parent fragment's child stack rather than this fragment's.
        parentFragment?.childFragmentManager?.popBackStack()
    }

    private fun setUpRecyclerView() {
        binding.recyclerView.run {
            // Overrides the GONE set in onViewCreated. After this, only onProductsError hides the
            // list again.
            visibility = View.VISIBLE

            adapter = this@NewArrivalFragment.adapter.apply {
                // The adapter outlives the view, so its click listener is set again each time a
                // view is created.
                setOnItemClickListener {
                    onProductClicked(it)
                }
            }

            // Each view creation adds the listener to a new RecyclerView, so listeners do not pile
            // up on one list.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // This runs when the scroll state changes, for example when a drag or fling ends,
                // not on every scrolled pixel. The loading flag blocks any further trigger while a
                // page is in flight.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (state.isLoadable()) {
                        // canScrollVertically(1) is false once the list cannot scroll further down.
                        val endReached = !recyclerView.canScrollVertically(1)
                        if (endReached) {
                            loadProducts()
                        }
                    }
                }
            })
        }
    }

    private fun onProductClicked(product: CategoryPageItemProduct) {
        // The event records the category and the product name before the detail screen opens.
        eventTrackingUseCase.track(TapNewProductOnApparelListEvent(categoryCode, product.name))

        openProductDetail(product.code)
    }

    private fun openProductDetail(productCode: String) {
        val context = requireContext()
        val intent = ProductDetailActivity.createIntent(context, productCode)
        // The custom enter and exit animations replace the default activity transition.
        val anim = ActivityOptionsCompat.makeCustomAnimation(
            context,
            R.anim.next_activity_enter,
            R.anim.next_activity_exit
        )
        startActivity(intent, anim.toBundle())
    }

    private fun loadProducts() {
        // The loading header is shown for every page, not only for the first.
        binding.headerLayout.root.visibility = View.VISIBLE
        // Loading is flagged before the request starts, which blocks further scroll triggers. A
        // null next requests the first page.
        state = State(true, state.reachedEnd, state.next)
        // AutoDispose ties the subscription to the view lifecycle, so a response that arrives
        // after the view is gone never touches the binding.
        viewModel.getNewProducts(categoryCode, state.next)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribeSuccessBy(::onProductsLoaded, ::onProductsError)
    }

    private fun onProductsLoaded(result: Pair<String?, List<CategoryPageItemProduct>>) {
        // The first element is the cursor for the next page; the second holds this page's
        // products.
        val (next, products) = result
        // A null or empty cursor marks the last page, and paging stops from then on.
        val reachedEnd = next.isNullOrEmpty()
        state = State(false, reachedEnd, next)

        // Hides the loading header and the empty panel; the list keeps the visibility set in
        // setUpRecyclerView.
        binding.headerLayout.root.visibility = View.GONE
        binding.emptyPanel.root.visibility = View.GONE

        adapter.run {
            // New items are appended, so pages build up in arrival order.
            addItems(products)
            refresh()
        }
    }

    private fun onProductsError(error: Throwable) {
        Timber.e(error)
        // An error stops paging for good: reachedEnd is true and next is cleared, and the empty
        // panel replaces the list.
        state = State(false, true, null)
        binding.headerLayout.root.visibility = View.GONE
        binding.emptyPanel.root.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    /**
     * Initial layout: the loading header is shown, while the empty panel and the list are hidden
     * until setUpRecyclerView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.headerLayout.root.visibility = View.VISIBLE
        binding.emptyPanel.root.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE

        setUpToolbar()
        setUpRecyclerView()
        // Loads on view creation unless the list already holds the last page. The view event is tracked only
        // on first creation, not after a restore.
        if (!state.reachedEnd || adapter.itemCount == 0) {
            loadProducts()
        } else {
            binding.headerLayout.root.visibility = View.GONE
        }

        if (savedInstanceState == null) {
            eventTrackingUseCase.track(ViewNewProductListEvent(categoryCode))
        }
    }
}
