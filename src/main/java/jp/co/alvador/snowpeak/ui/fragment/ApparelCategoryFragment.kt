/*
 * Shows one apparel page (men's or women's) built from a parcelable item stored in the fragment's
 * arguments: a sale strip, paged new arrivals, a subcategory list, a see-more header, and
 * accessory and kids links. The item is parsed lazily on first use, so the fragment must be
 * created through newInstance. Each tap records an analytics event through the injected tracker.
 * It then either opens ProductDetailActivity with a custom animation, or goes through
 * pushFragment. pushFragment replaces the host container in the parent fragment's manager and adds
 * the change to the back stack.
 */
package jp.co.alvador.snowpeak.ui.fragment

import analytics.event.TapAllCategoryEvent
import analytics.event.TapApparelAccessoriesCategoryEvent
import analytics.event.TapApparelKidsCategoryEvent
import analytics.event.TapNewArrivalHeaderOnApparelEvent
import analytics.event.TapNewProductOnApparelTopEvent
import analytics.event.TapSaleProductOnApparelEvent
import analytics.event.TapSaleSeeMoreOnApparelEvent
import analytics.event.ViewSubCategoryEvent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import app.ui.adapter.CategoryAdapter
import app.ui.adapter.NewProductAdapter
import app.ui.adapter.SaleProductAdapter
import dagger.hilt.android.AndroidEntryPoint
import decoration.CategoryItemDecoration
import decoration.SaleItemDecoration
import delegate.viewBinding
import extension.setOnClick
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentApparelCategoryViewPagerItemBinding
import jp.co.alvador.snowpeak.model.FeaturedApparelProductCategoryCode
import jp.co.alvador.snowpeak.model.ProductCategoryCode
import jp.co.alvador.snowpeak.model.RootCategory
import jp.co.alvador.snowpeak.model.ui.ApparelCategoryViewPagerItem
import jp.co.alvador.snowpeak.model.ui.NewProduct
import jp.co.alvador.snowpeak.model.ui.ProductCategory
import jp.co.alvador.snowpeak.model.ui.SaleProduct
import jp.co.alvador.snowpeak.ui.activity.ProductDetailActivity
import usecase.EventTrackingUseCase

@AndroidEntryPoint
class ApparelCategoryFragment : HiltApparelCategoryFragment(R.layout.fragment_apparel_category_view_pager_item) {
    /**
     * Looked up by the pushed fragment's class in pushFragment to pick the transition for that
     * screen.
     */
    @Inject
    lateinit var fragmentAnimationRegistry: FragmentAnimationMap
    @Inject
    lateinit var eventTrackingUseCase: EventTrackingUseCase

    /**
     * Parsed on first access, which happens inside onViewCreated; if the argument is missing,
     * requireArguments or requireNotNull throws there.
     */
    private val categoryItem: ApparelCategoryViewPagerItem by lazy(::parseCategoryItem)

    private val binding by viewBinding(FragmentApparelCategoryViewPagerItemBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.nameView.visibility = View.VISIBLE

        bindSaleProducts()
        bindNewArrivals()

        bindCategoryList()
        bindHeader()
        bindAccessoryAndKidsLinks()
    }

    private fun bindAccessoryAndKidsLinks() {
        binding.nameView.setOnClick(::onAccessoryClick)
        binding.emailView.setOnClick(::onKidsClick)
    }

    /**
     * The transaction runs on the parent fragment's parentFragmentManager, so layout_container is
     * swapped out for the whole host screen, not just this page. addToBackStack lets back return
     * to it, and the animation is applied before replace is queued.
     */
    private fun pushFragment(fragment: Fragment) {
        val requireParentFragment = requireParentFragment()
        val fragmentTransaction = requireParentFragment.parentFragmentManager.beginTransaction()
            .addToBackStack(null)

        fragmentTransaction.applyAnimation(fragmentAnimationRegistry.getAnimationFor(fragment.javaClass))
            .replace(R.id.layout_container, fragment)
            .commit()
    }

    private fun onAccessoryClick(v: View) {
        eventTrackingUseCase.track(TapApparelAccessoriesCategoryEvent())
        pushFragment(ApparelOtherCategoryFragment.newInstance(ProductCategoryCode.ACCESSORY))
    }

    private fun onKidsClick(v: View) {
        eventTrackingUseCase.track(TapApparelKidsCategoryEvent())
        pushFragment(ApparelOtherCategoryFragment.newInstance(ProductCategoryCode.KIDS))
    }

    /**
     * The key must match the one written in newInstance.
     */
    private fun parseCategoryItem(): ApparelCategoryViewPagerItem =
        requireNotNull(
            requireArguments().getParcelable<ApparelCategoryViewPagerItem>("arg_apparel_category_view_pager_item")
        )

    /**
     * The when is an expression, so it must cover every FeaturedApparelProductCategoryCode; a new
     * code will not compile until a branch is added here and in onSeeMoreClick.
     */
    private fun bindHeader() {
        binding.noteView.setText(
            when (categoryItem.featuredApparelProductCategoryCode) {
                FeaturedApparelProductCategoryCode.MEN -> R.string.menShowMoreMessage
                FeaturedApparelProductCategoryCode.WOMEN -> R.string.womenShowMoreMessage
            }
        )
        binding.badgeView.setOnClick(::onSeeMoreClick)
    }

    /**
     * The root category name is passed as both category and subcategory name, so the product list
     * opens on the whole root category.
     */
    private fun onSeeMoreClick(v: View) {
        val category = categoryItem.category
        val code = when (categoryItem.featuredApparelProductCategoryCode) {
            FeaturedApparelProductCategoryCode.MEN -> ProductCategoryCode.MEN
            FeaturedApparelProductCategoryCode.WOMEN -> ProductCategoryCode.WOMEN
        }
        eventTrackingUseCase.track(TapAllCategoryEvent(code))
        navigateToSubCategory(category.name, category.name, category.code)
    }

    /**
     * An empty list hides the whole section and installs no adapter; otherwise at most the first
     * 10 products are shown, e.g. 15 sale items give 10 cards.
     */
    private fun bindSaleProducts() {
        if (categoryItem.saleProducts.isEmpty()) {
            binding.bannerLayout.visibility = View.GONE
        } else {
            binding.dateView.setOnClick(::onSaleHeaderClick)

            binding.historyList.addItemDecoration(SaleItemDecoration())
            binding.historyList.adapter = SaleProductAdapter().apply {
                addItems(categoryItem.saleProducts.take(10))
                setItemClickListener { position, saleProduct ->
                    onSaleProductClick(position, saleProduct)
                }
            }
        }
    }

    private fun onSaleHeaderClick(v: View) {
        eventTrackingUseCase.track(
            TapSaleSeeMoreOnApparelEvent(categoryItem.featuredApparelProductCategoryCode)
        )
        pushFragment(ProductsSaleFragment.newInstance(categoryItem.featuredApparelProductCategoryCode))
    }

    /**
     * The adapter position is 0-based, so the event gets a 1-based rank: the first card (position
     * 0) reports 1.
     */
    private fun onSaleProductClick(position: Int, saleProduct: SaleProduct) {
        eventTrackingUseCase.track(
            TapSaleProductOnApparelEvent(
                categoryItem.featuredApparelProductCategoryCode,
                saleProduct.name,
                (position + 1)
            )
        )
        openProductDetail(saleProduct.code)
    }

    /**
     * Products are capped at 24 and grouped in threes, giving at most 8 pages. For example, 7
     * products chunk into sizes 3, 3 and 1, so the last page is a Triple of (product 7, null,
     * null).
     */
    private fun bindNewArrivals() {
        if (categoryItem.newProducts.isEmpty()) {
            binding.actionsLayout.visibility = View.GONE
        } else {
            binding.captionView.setOnClick(::onNewArrivalHeaderClick)

            val nestedPages = categoryItem.newProducts
                .take(24)
                .chunked(3) { splitNewArrivalPage(it) }

            binding.tagList.addItemDecoration(CategoryItemDecoration())
            binding.tagList.adapter = NewProductAdapter().apply {
                addItems(nestedPages)
                setOnItemClickListener { newProduct -> onNewProductClick(newProduct) }
            }
        }
    }

    private fun onNewArrivalHeaderClick(v: View) {
        eventTrackingUseCase.track(
            TapNewArrivalHeaderOnApparelEvent(categoryItem.featuredApparelProductCategoryCode)
        )
        pushFragment(NewArrivalFragment.create(categoryItem.featuredApparelProductCategoryCode))
    }

    /**
     * chunked never yields an empty list, so pages[0] always exists; the second and third slots
     * are null when the last chunk is short.
     */
    private fun splitNewArrivalPage(pages: List<NewProduct>): Triple<NewProduct, NewProduct?, NewProduct?> {
        val representativeProduct = pages[0]
        val left = pages.getOrNull(1)
        val right = pages.getOrNull(2)
        return Triple(representativeProduct, left, right)
    }

    private fun onNewProductClick(newProduct: NewProduct) {
        eventTrackingUseCase.track(
            TapNewProductOnApparelTopEvent(
                categoryItem.featuredApparelProductCategoryCode,
                newProduct.name
            )
        )
        openProductDetail(newProduct.code)
    }

    /**
     * The same root category is given to both the adapter and the click listener, so positions
     * reported by the adapter index into its subCategories.
     */
    private fun bindCategoryList() {
        val rootCategory = categoryItem.category
        with(binding.itemsList) {
            adapter = CategoryAdapter(
                context,
                CategoryClickListener(rootCategory),
                rootCategory
            )
            setHasFixedSize(true)
        }
    }

    /**
     * The first argument is always the apparel root title, resolved from its string resource.
     */
    private fun navigateToSubCategory(categoryName: String, subCategoryName: String, code: String) {
        val appName = RootCategory.APPAREL.let { getString(it.titleResId) }
        val fragment = ProductListFragment.newInstance(
            appName,
            categoryName,
            subCategoryName,
            code
        )

        pushFragment(fragment)
    }

    /**
     * onItemClick assumes the adapter lists subCategories in the same order as the list; a
     * position past its end would throw.
     */
    private inner class CategoryClickListener(
        private val category: ProductCategory
    ) : CategoryAdapter.CategoryClickListener {

        override fun onItemClick(position: Int) {
            val subCategory = category.subCategories[position]
            eventTrackingUseCase.track(
                ViewSubCategoryEvent(
                    subCategoryName = subCategory.name,
                    subCategoryCode = subCategory.code
                )
            )
            navigateToSubCategory(category.name, subCategory.name, subCategory.code)
        }
    }

    /**
     * The product screen slides in with fragment_enter while the current screen fades out with
     * fragment_fade_out.
     */
    private fun openProductDetail(productCode: String) {
        val options = ActivityOptionsCompat.makeCustomAnimation(
            requireContext(),
            R.anim.fragment_enter,
            R.anim.fragment_fade_out
        )
        val intent = ProductDetailActivity.createIntent(requireContext(), productCode)
        startActivity(intent, options.toBundle())
    }

    companion object {
        /**
         * Stores the item under the same key parseCategoryItem reads; creating the fragment
         * another way leaves no arguments and crashes on first access.
         */
        fun newInstance(apparelCategoryViewPagerItem: ApparelCategoryViewPagerItem): Fragment {
            val fragment = ApparelCategoryFragment()
            val args = Bundle().apply {
                putParcelable(
                    "arg_apparel_category_view_pager_item",
                    apparelCategoryViewPagerItem
                )
            }
            fragment.arguments = args
            return fragment
        }
    }
}
