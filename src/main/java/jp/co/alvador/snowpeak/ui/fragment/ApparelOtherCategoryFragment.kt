/*
 * Shows the sub-categories of the ACCESSORY or KIDS apparel category inside a parent fragment.
 * onViewCreated shows only footerSection and fills the header. It then loads the ProductCategory
 * from HomeContentRepository, with results delivered on the main thread. On success the view
 * switches to the scrolling list, and on failure it switches to the error card. Tapping a list row
 * or the see-more area logs an analytics event and then calls navigateToProductList, which puts a
 * ProductListFragment into the parent's main_frame. The category code is read from the arguments
 * that newInstance writes.
 */
package jp.co.alvador.snowpeak.ui.fragment

import analytics.event.TapAllCategoryEvent
import analytics.event.ViewSubCategoryEvent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.checkin.HomeContentRepository
import app.ui.adapter.CategoryAdapter
import app.util.subscribeSuccessBy
import autodispose2.AutoDispose.autoDisposable
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import dagger.hilt.android.AndroidEntryPoint
import delegate.viewBinding
import extension.setOnClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentApparelOtherCategoryBinding
import jp.co.alvador.snowpeak.model.ProductCategoryCode
import jp.co.alvador.snowpeak.model.RootCategory
import jp.co.alvador.snowpeak.model.ui.ProductCategory
import timber.log.Timber
import usecase.EventTrackingUseCase

@AndroidEntryPoint
class ApparelOtherCategoryFragment : InjectingFragment(R.layout.fragment_apparel_other_category) {
    companion object {
        /**
         * Only ACCESSORY and KIDS produce a fragment. Any other code makes error() throw
         * IllegalStateException here, when the fragment is created, rather than later when its
         * view is built. The code is stored under the key that readCategoryCode reads back.
         */
        fun newInstance(productCategoryCode: ProductCategoryCode): Fragment {
            return when (productCategoryCode) {
                ProductCategoryCode.ACCESSORY,
                ProductCategoryCode.KIDS,
                -> ApparelOtherCategoryFragment().apply {
                    arguments = bundleOf("arg_product_category_code" to productCategoryCode)
                }
                else -> error("不正なカテゴリ「$productCategoryCode」です。カテゴリは「${ProductCategoryCode.ACCESSORY}」か「${ProductCategoryCode.KIDS}」です。")
            }
        }
    }

    /**
     * Lazy, so the arguments are first read when setupHeader runs during onViewCreated, after they
     * have been attached.
     */
    private val categoryCode: ProductCategoryCode by lazy { readCategoryCode() }
    private val binding by viewBinding(ApparelOtherCategoryBindingFactory)

    @Inject
    lateinit var fragmentAnimationRegistry: FragmentAnimationMap

    @Inject
    lateinit var viewModel: HomeContentRepository

    @Inject
    lateinit var eventTrackingUseCase: EventTrackingUseCase

    /**
     * footerSection, bodyScroll and cardSection act as three exclusive states. This method and the
     * two load callbacks each show exactly one of them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.footerSection.root.isVisible = true
        binding.bodyScroll.isVisible = false
        binding.cardSection.root.isVisible = false

        setupHeader()

        // The subscription is bound to viewLifecycleOwner, so no result is delivered after the
        // view is destroyed. Without that, a late success or error would touch a binding that no
        // longer exists.
        viewModel
            .getProductCategory(categoryCode)
            .observeOn(AndroidSchedulers.mainThread())
            .to(autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribeSuccessBy(
                onSuccess = { onCategoryLoaded(it) },
                onError = { onCategoryLoadError(it) }
            )
    }

    private fun onCategoryLoaded(productCategory: ProductCategory) {
        binding.footerSection.root.isVisible = false
        binding.cardSection.root.isVisible = false
        binding.bodyScroll.isVisible = true

        setupRecyclerView(productCategory)
        bindTitleAndSeeMore(productCategory)
    }

    /**
     * The error is logged and the card section replaces the list. Nothing here retries the load.
     */
    private fun onCategoryLoadError(error: Throwable) {
        Timber.e(error)

        binding.footerSection.root.isVisible = false
        binding.cardSection.root.isVisible = true
        binding.bodyScroll.isVisible = false
    }

    private fun bindTitleAndSeeMore(category: ProductCategory) {
        binding.titleView.setText(
            when (categoryCode) {
                ProductCategoryCode.ACCESSORY -> R.string.category_accessory
                ProductCategoryCode.KIDS -> R.string.category_kids
                else -> error("不正なカテゴリ「$categoryCode」です。カテゴリは「${ProductCategoryCode.ACCESSORY}」か「${ProductCategoryCode.KIDS}」です。")
            }
        )

        // The listener captures the loaded category, so see-more does nothing until a load has
        // succeeded.
        binding.contentLayout.setOnClick { onSeeMoreClicked(category, it) }
    }

    private fun onSeeMoreClicked(category: ProductCategory, view: View) {
        when (this.categoryCode) {
            ProductCategoryCode.ACCESSORY -> {
                eventTrackingUseCase.track(TapAllCategoryEvent(ProductCategoryCode.ACCESSORY))
            }
            ProductCategoryCode.KIDS -> {
                eventTrackingUseCase.track(TapAllCategoryEvent(ProductCategoryCode.KIDS))
            }
            else -> {
                error("不正なカテゴリ「$categoryCode」です。カテゴリは「${ProductCategoryCode.ACCESSORY}」か「${ProductCategoryCode.KIDS}」です。")
            }
        }

        // The category's own name fills both name slots and its own code is the id, so the list
        // opens on the whole category rather than on one sub-category.
        navigateToProductList(
            categoryName = category.name,
            subCategoryName = category.name,
            subSubCategoryId = category.code,
        )
    }

    private fun readCategoryCode(): ProductCategoryCode {
        // Three things can throw here. requireArguments throws if the fragment has no arguments,
        // requireNotNull throws if the key is missing, and the cast throws ClassCastException if a
        // different Parcelable is stored.
        return requireNotNull(requireArguments().getParcelable<Parcelable>("arg_product_category_code")) as ProductCategoryCode
    }

    private fun setupRecyclerView(category: ProductCategory) {
        binding.itemList.apply {
            adapter =
                CategoryAdapter(
                    context,
                    SubCategoryClickListener(
                        category,
                        this@ApparelOtherCategoryFragment
                    ),
                    category
                )
            setHasFixedSize(true)
        }
    }

    /**
     * A nested class, so it may call the fragment's private navigateToProductList and read its
     * injected tracker.
     */
    private class SubCategoryClickListener(
        private val category: ProductCategory,
        private val fragment: ApparelOtherCategoryFragment,
    ) : CategoryAdapter.CategoryClickListener {
        override fun onItemClick(position: Int) {
            // The row position is used directly as an index into subCategories. A position outside
            // that list would throw IndexOutOfBoundsException.
            val subCategory = category.subCategories[position]

            fragment.eventTrackingUseCase.track(ViewSubCategoryEvent(subCategory.name, subCategory.code))
            fragment.navigateToProductList(
                categoryName = category.name,
                subCategoryName = subCategory.name,
                subSubCategoryId = subCategory.code,
            )
        }
    }

    private fun setupHeader() {
        with(binding) {
            subtitleView.setText(
                when (categoryCode) {
                    ProductCategoryCode.ACCESSORY -> R.string.category_subText_accessory
                    ProductCategoryCode.KIDS -> R.string.category_subText_kids
                    else -> error("不正なカテゴリ「$categoryCode」です。カテゴリは「${ProductCategoryCode.ACCESSORY}」か「${ProductCategoryCode.KIDS}」です。")
                }
            )
            // Tapping the hero image pops the parent's child back stack. The safe calls mean
            // nothing happens when there is no parent.
            heroImage.setOnClick { onBackClicked(it) }
        }
    }

    private fun onBackClicked(view: View) {
        parentFragment?.childFragmentManager?.popBackStack()
    }

    private fun navigateToProductList(
        categoryName: String,
        subCategoryName: String,
        subSubCategoryId: String,
    ) {
        // The root name is always the apparel title, whichever of the two codes this fragment
        // holds.
        val parentTitle = getString(RootCategory.APPAREL.titleResId)
        val detail =
            ProductListFragment.newInstance(
                rootCategoryName = parentTitle,
                categoryName = categoryName,
                subCategoryName = subCategoryName,
                code = subSubCategoryId
            )

        // The detail screen replaces `main_frame` in the parent's child manager. It goes on the
        // back stack, so back returns here. Throws if this fragment has no parent.
        requireParentFragment()
            .childFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .applyAnimation(fragmentAnimationRegistry.getAnimationFor(detail.javaClass))
            .replace(R.id.main_frame, detail)
            .commit()
    }

    /**
     * Turns the inflated root view into its generated binding for the viewBinding delegate.
     */
    private object ApparelOtherCategoryBindingFactory : (View) -> FragmentApparelOtherCategoryBinding {
        override fun invoke(view: View): FragmentApparelOtherCategoryBinding {
            return FragmentApparelOtherCategoryBinding.bind(view)
        }
    }
}
