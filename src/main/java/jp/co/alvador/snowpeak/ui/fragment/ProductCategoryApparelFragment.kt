/*
 * Shows the apparel category top screen: a header with back and search buttons, a top image, and
 * Men and Women tabs in a pager. On view creation it starts the presenter with the top image from
 * the arguments. It then loads the top image and both tab contents together and hands the result
 * or the error to the presenter. The categoryView object draws each state the ProductCategoryView
 * interface defines, and retints the header as the content scrolls. An error dialog opened with
 * request code 1 closes the screen when it is dismissed.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.ApparelPagerAdapter
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import delegate.viewBinding
import app.ui.dialog.OnDismissListener
import app.ui.dialog.ErrorDialogFragment2
import analytics.event.ViewApparelTopTabEvent
import analytics.event.ViewProductsCategoryTopApparelEvent
import extensions.loadImage
import extensions.setOnClick
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentProductCategoryApparelBinding
import jp.co.alvador.snowpeak.model.FeaturedApparelProductCategoryCode
import jp.co.alvador.snowpeak.model.RootCategory
import jp.co.alvador.snowpeak.model.ui.ApparelCategoryViewPagerItem
import jp.co.alvador.snowpeak.model.ui.CategoryTopImage
import jp.co.alvador.snowpeak.model.ui.CategoryTopImageItem
import jp.co.alvador.snowpeak.model.ui.ErrorDialogContent
import jp.co.alvador.ui.view.ViewPageSwitcher
import jp.co.alvador.ui.view.setupWithViewPager
import app.ui.ResultFinisher
import app.ui.presenter.ProductCategoryPresenter
import app.ui.presenter.ProductCategoryView
import io.reactivex.rxjava3.kotlin.Singles
import app.util.subscribeSuccessBy
import usecase.EventTrackingUseCase
import app.checkin.HomeContentRepository
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.core.content.ContextCompat

class ProductCategoryApparelFragment : BaseBindingFragment(R.layout.fragment_product_category_apparel),OnDismissListener{

	/**
	 * Lazy, so the arguments bundle is read only on first use; the value can be null.
	 */
	private val topImageItem: CategoryTopImageItem? by lazy { loadTopImageItem() }

	private val binding: FragmentProductCategoryApparelBinding by viewBinding(ProductCategoryApparelBinding)

	@Inject
    lateinit var presenter : ProductCategoryPresenter
	@Inject
    lateinit var fragmentAnimationRegistry: FragmentAnimationMap
	@Inject
    lateinit var finishRequestable: ResultFinisher
	@Inject
    lateinit var viewModel: HomeContentRepository

	@Inject
    lateinit var eventTrackingUseCase: EventTrackingUseCase

	/**
	 * Code 1 is the request code showError gives the error dialog, so dismissing that dialog
	 * finishes the screen.
	 */
	override fun onDialogDismissed(dialog: DialogFragment, requestCode: Int) {
		if (requestCode == 1) {
			finishRequestable.finish()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Tracked in onCreate, so it fires once per fragment instance rather than on each view
		// recreation.
		eventTrackingUseCase.track(ViewProductsCategoryTopApparelEvent())
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		presenter.start(topImageItem)

		// zip emits a single Triple only after all three Singles succeed; if any one fails,
		// onCategoriesError gets that error and no partial content is shown. The subscription is
		// tied to the view lifecycle, so it is disposed when the view goes away.
		Singles.zip(
			viewModel.getCategoryTopImage(),
			viewModel.getCategoryPagerItems(FeaturedApparelProductCategoryCode.MEN),
			viewModel.getCategoryPagerItems(FeaturedApparelProductCategoryCode.WOMEN)
		)
			.observeOn(AndroidSchedulers.mainThread())
			.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
			.subscribeSuccessBy(::onCategoriesLoaded, ::onCategoriesError)
	}

    val categoryView: ProductCategoryView =
        object : ProductCategoryView {
            override fun showError(error : Throwable) {
                // Showing a dialog after the state is saved makes the fragment transaction throw,
                // so the error is dropped in that case.
                if (isStateSaved) {
                    return
                }

                binding.toolbarInclude.root.visibility = View.GONE

                // Target request code 1 sends the dismissal back to onDialogDismissed, which
                // finishes the screen.
                ErrorDialogFragment2.newInstance(ErrorDialogContent(R.string.error_dialog_title,R.string.product_error_dialog_content)).apply{
                    setTargetFragment(this@ProductCategoryApparelFragment,1)
                    show(this@ProductCategoryApparelFragment.parentFragmentManager, ErrorDialogFragment2.TAG)
                }
            }

            override fun showLoading(categoryTopImageItem : CategoryTopImageItem?) {
                setupHeader(RootCategory.APPAREL)
                categoryTopImageItem?.let {
                    showTopImage(it)
                }
                // INVISIBLE rather than GONE keeps the pager's layout space while the loading
                // toolbar is shown.
                binding.viewPageSwitcher.visibility = View.INVISIBLE
                binding.toolbarInclude.root.visibility = View.VISIBLE
            }

            override fun showContent(categoryTopImageItem: CategoryTopImageItem, menCategoryItem: ApparelCategoryViewPagerItem, womenCategoryItem : ApparelCategoryViewPagerItem) {
                with(binding) {
                    viewPageSwitcher.visibility = View.VISIBLE
                }
                showTopImage(categoryTopImageItem)
                showCategoryTabs(menCategoryItem,womenCategoryItem)
            }

            fun showCategoryTabs(menCategoryItem: ApparelCategoryViewPagerItem, womenCategoryItem : ApparelCategoryViewPagerItem) {
                // The list order fixes the tab positions: 0 is Men and 1 is Women. onPageSelected
                // uses the same index to pick the category code it tracks.
                val items = listOf(menCategoryItem, womenCategoryItem)
                with (binding.viewPageSwitcher) {
                    addOnPageChangeListener(
                        object : ViewPageSwitcher.OnPageChangeListener {
                            override fun onPageSelected(position: Int) {
                                eventTrackingUseCase.track(ViewApparelTopTabEvent(items[position].featuredApparelProductCategoryCode))
                            }
                        }
                    )

                    setAdapter(ApparelPagerAdapter(childFragmentManager, items))
                }

                // Runs after setAdapter, so the tabs are built from the adapter just set.
                binding.tabs.setupWithViewPager(binding.viewPageSwitcher)
                binding.toolbarInclude.root.visibility = View.GONE
            }

            override fun navigateToSearch() {
                val searchFragment = SearchFragment.newInstance(SearchFragment.SearchArgument.EmptyArgument)
                // add with a back stack entry keeps this fragment under the search screen, so Back
                // returns to it. The animation is looked up by the search fragment's class.
                parentFragmentManager
                    .beginTransaction()
                    .addToBackStack(null)
                    .applyAnimation(fragmentAnimationRegistry.getAnimationFor(searchFragment.javaClass))
                    .add(R.id.coordinator, searchFragment)
                    .commit()
            }

            override fun close() {
                finishRequestable.finish()
            }

            // A no-argument loading state draws the header only and skips the top image.
            override fun showLoading() = showLoading(null)

            override fun showCategories(categoryTopImageItem: CategoryTopImageItem, menCategoryItem: ApparelCategoryViewPagerItem, womenCategoryItem: ApparelCategoryViewPagerItem) =
                showContent(categoryTopImageItem, menCategoryItem, womenCategoryItem)

            override fun bindCategoryTopImage(categoryTopImageItem: CategoryTopImageItem) = showTopImage(categoryTopImageItem)

            // Starts with a White tint, which matches appBar not being activated at the top of the
            // scroll.
            fun setupHeader(rootCategory: RootCategory) {
                applyToolbarColor(ToolbarColor.White)
                binding.subtitle.setText(rootCategory.titleResId)
                binding.buttonBack.setOnClick(::onBackClicked)
                binding.buttonSearch.setOnClick(::onSearchClicked)
                binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    onScrollChanged(scrollY)
                })
            }

            fun showTopImage(categoryTopImageItem: CategoryTopImageItem) {
                binding.icon.loadImage(categoryTopImageItem.image)
                binding.title.setText(categoryTopImageItem.comment)
            }

            fun applyToolbarColor(toolbarColor: ToolbarColor) {
                // colorFilter holds a resolved color int, not a filter. From Q on, it is wrapped
                // in a BlendModeColorFilter; older versions use the equivalent PorterDuff SRC_ATOP
                // mode.
                val colorFilter = ContextCompat.getColor(requireContext(), toolbarColor.colorRes)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val blendMode = BlendModeColorFilter(colorFilter, BlendMode.SRC_ATOP)
                    binding.buttonBack.colorFilter = blendMode
                    binding.buttonSearch.colorFilter = blendMode
                } else {
                    binding.buttonBack.setColorFilter(colorFilter, PorterDuff.Mode.SRC_ATOP)
                    binding.buttonSearch.setColorFilter(colorFilter, PorterDuff.Mode.SRC_ATOP)
                }
                binding.subtitle.setTextColor(colorFilter)
            }

            private fun onBackClicked(view: View) {
                presenter.onBackClicked()
            }

            private fun onSearchClicked(view: View) {
                presenter.onSearchClicked()
            }

            // Switches the toolbar to dark icons once the content scrolls past the toolbar
            private fun onScrollChanged(scrollY: Int) {
                // For example, with a 168 px toolbar, scrollY 200 sets isScrolled to true. The
                // tint is reapplied only when this differs from appBar's activated flag, so it
                // changes once per crossing, not on every scroll event.
                val isScrolled = scrollY > binding.toolbar.height
                if (binding.appBar.isActivated != isScrolled) {
                    binding.appBar.isActivated = isScrolled
                    applyToolbarColor(if (isScrolled) ToolbarColor.Black else ToolbarColor.White)
                }
            }
        }

	private fun onCategoriesLoaded(paid: Triple<CategoryTopImage, ApparelCategoryViewPagerItem,ApparelCategoryViewPagerItem>) {
		// Only the apparel image is taken from the loaded CategoryTopImage.
		presenter.showCategories(paid.first.apparel,paid.second,paid.third)
	}

	private fun onCategoriesError(it: Throwable) {
		presenter.showError(it)
	}

	private fun loadTopImageItem(): CategoryTopImageItem? {
		// Throws if no arguments were set; newInstance always sets a bundle, though the item
		// inside may be null.
		val arguments = requireArguments()
		return arguments.getParcelable(ARG_TOP_IMAGE_ITEM)
	}

	/**
	 * Holds color resource ids, which applyToolbarColor resolves to colors through the context.
	 */
	private enum class ToolbarColor(val colorRes: Int) {
		Black(R.color.black),
		White(R.color.white)
	}

	companion object {

		private const val ARG_TOP_IMAGE_ITEM = "arg_product_category_top_image_item"

		/**
		 * Use this instead of the constructor: loadTopImageItem depends on the bundle set here.
		 */
		fun newInstance(item: CategoryTopImageItem?): Fragment {
			val fragment = ProductCategoryApparelFragment()

			val arguments = Bundle()
			arguments.putParcelable(
				ARG_TOP_IMAGE_ITEM,
				item
			)

			fragment.arguments = arguments

			return fragment
		}
	}
}
