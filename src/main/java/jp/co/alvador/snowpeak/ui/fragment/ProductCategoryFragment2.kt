/*
 * Shows the outdoor gear category top screen and sends what happens on it to an injected
 * presenter. When the view is created, the presenter first receives the argument image item. Then
 * three repository Singles are zipped: the top images, the featured products and the CAMP
 * category. The result comes back on the main thread and is tied to the view lifecycle. Success
 * goes to presenter.onContentLoaded and failure to presenter.onError. The inner
 * ProductCategoryView implements the presenter's view interface: it switches between a
 * toolbar-only state and a full header state, binds sub-categories and featured rows, and adds
 * search or product list fragments to the container.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.BaseItemAdapter
import app.ui.adapter.CategoryAdapter
import analytics.event.TapAllCategoryEvent
import analytics.event.ViewProductsCategoryTopGearEvent
import analytics.event.ViewSubCategoryEvent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import decoration.ItemSpacingDecoration
import delegate.viewBinding
import app.ui.dialog.OnDismissListener
import app.ui.dialog.ErrorDialogFragment2
import extensions.loadImage
import extensions.onClick
import app.ui.holder.ThumbnailHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentProductCategoryOutdoorGearBinding
import jp.co.alvador.snowpeak.model.FeaturedProductCategoryCode
import jp.co.alvador.snowpeak.model.ProductCategoryCode
import jp.co.alvador.snowpeak.model.RootCategory
import jp.co.alvador.snowpeak.model.ui.CategoryTopImage
import jp.co.alvador.snowpeak.model.ui.CategoryTopImageItem
import jp.co.alvador.snowpeak.model.ui.ErrorDialogContent
import jp.co.alvador.snowpeak.model.ui.FeaturedProduct
import jp.co.alvador.snowpeak.model.ui.ProductCategory
import app.ui.ResultFinisher
import presenter.ProductCategoryPresenter
import presenter.ProductCategoryPresenterView
import app.checkin.HomeContentRepository
import io.reactivex.rxjava3.kotlin.Singles
import usecase.EventTrackingUseCase
import app.util.subscribeSuccessBy
import app.util.zip3

class ProductCategoryFragment2 : HiltProductCategoryFragment2(R.layout.fragment_product_category_outdoor_gear), OnDismissListener {
  companion object {
    /**
     * The item may be null; it is stored under the same key that categoryTopImageItem reads back.
     */
    fun newInstance(categoryTopImageItem: CategoryTopImageItem?): Fragment {
      val fragment = ProductCategoryFragment2()
      fragment.arguments = Bundle().apply {
        putParcelable("arg_product_category_top_image_item", categoryTopImageItem)
      }
      return fragment
    }
  }

  /**
   * Binds a view that has already been inflated instead of inflating one, for use by the
   * viewBinding delegate.
   */
  private object BindingInflater : (View) -> FragmentProductCategoryOutdoorGearBinding {
    override fun invoke(p1: View): FragmentProductCategoryOutdoorGearBinding = FragmentProductCategoryOutdoorGearBinding.bind(p1)
  }

  private val binding: FragmentProductCategoryOutdoorGearBinding by viewBinding(BindingInflater)

  /**
   * Lazy, so the arguments are read on first access; requireArguments throws if they were never
   * set, and newInstance sets them.
   */
  private val categoryTopImageItem by lazy {
    requireArguments().getParcelable("arg_product_category_top_image_item") as CategoryTopImageItem?
  }

  /**
   * White is used near the top of the scroll view and Black once the content has scrolled past the
   * toolbar height.
   */
  private enum class ToolbarColor(val colorRes: Int) {
    Black(R.color.deep_black),
    White(R.color.white),
  }

  @Inject
  lateinit var presenter: ProductCategoryPresenter

  @Inject
  lateinit var fragmentAnimationRegistry: FragmentAnimationMap

  @Inject
  lateinit var finishRequestable: ResultFinisher

  @Inject
  lateinit var viewModel: HomeContentRepository

  @Inject
  lateinit var eventTrackingUseCase: EventTrackingUseCase

  @Inject
  lateinit var featuredProductAdapter: BaseItemAdapter<Triple<FeaturedProduct, FeaturedProduct?, FeaturedProduct?>, ThumbnailHolder>

  /**
   * An inner-class instance, so the callbacks can reach binding, the fragment managers and the
   * injected members.
   */
  val listener: ProductCategoryPresenterView = ProductCategoryView()

  /**
   * Any other request code is ignored and the screen stays open.
   */
  override fun onDialogDismissed(dialog: DialogFragment, requestCode: Int) {
    // 1 is the request code the error dialog is shown with
    if (requestCode == 1) {
      finishRequestable.finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Tracked in onCreate, so it fires once per fragment instance rather than on each view
    // recreation.
    eventTrackingUseCase.track(ViewProductsCategoryTopGearEvent())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The presenter receives the argument item before the remote load starts.
    presenter.onViewCreated(categoryTopImageItem)

    // The zip emits only when all three sources succeed; the first failure among them goes to
    // showFeaturedError.
    Singles.zip3(
      viewModel.getCategoryTopImage(),
      viewModel.getFeaturedProducts(FeaturedProductCategoryCode.OutdoorGear),
      viewModel.getProductCategory(ProductCategoryCode.CAMP),
    )
      .observeOn(AndroidSchedulers.mainThread())
      .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
      .subscribeSuccessBy(
        ::showFeaturedContent,
        ::showFeaturedError,
      )
  }


  /**
   * The top image is taken from the loaded CategoryTopImage's outdoorGear, not from the fragment
   * argument.
   */
  private fun showFeaturedContent(result: Triple<CategoryTopImage, List<FeaturedProduct>, ProductCategory>) = with(result) {
    presenter.onContentLoaded(
      categoryTopImageItem = first.outdoorGear,
      featuredProducts = second,
      productCategory = third
    )
  }

  private fun showFeaturedError(t: Throwable) {
    presenter.onError(t)
  }

  private inner class ProductCategoryView : ProductCategoryPresenterView {
    override fun openSearch() {
      // Added rather than replaced, so this screen stays underneath and returns on back.
      val fragment = SearchFragment.newInstance(SearchFragment.SearchArgument.EmptyArgument)
      parentFragmentManager
        .beginTransaction()
        .addToBackStack(null)
        .applyAnimation(fragmentAnimationRegistry.getAnimationFor(fragment.javaClass))
        .add(R.id.container, fragment)
        .commit()
    }

    override fun showError(t: Throwable) {
      // Showing a dialog commits a transaction, and that throws after the state has been saved, so
      // the error is dropped then.
      if (isStateSaved) return

      binding.toolbarInclude.root.visibility = View.GONE

      val dialog = ErrorDialogFragment2.newInstance(
        ErrorDialogContent(
          R.string.generic_title_oops,
          R.string.server_text_err500
        )
      )
      // The dialog reports back through onDialogDismissed with this request code, which finishes the
      // screen.
      dialog.setTargetFragment(this@ProductCategoryFragment2, 1)
      dialog.show(
        parentFragmentManager,
        ErrorDialogFragment2.TAG
      )
    }

    /**
     * Toolbar-only state: the header is INVISIBLE and keeps its layout space, while the toolbar is
     * shown.
     */
    override fun showTopImage(categoryTopImageItem: CategoryTopImageItem?) {
      setupToolbar()
      if (categoryTopImageItem != null) {
        bindTopImage(categoryTopImageItem)
      }
      binding.headerInclude.headerLayout.visibility = View.INVISIBLE
      binding.toolbarInclude.root.visibility = View.VISIBLE
    }

    override fun close() {
      finishRequestable.finish()
    }

    /**
     * Full state, the reverse of showTopImage: the header is shown and the toolbar is removed from
     * the layout.
     */
    override fun showContent(categoryTopImageItem: CategoryTopImageItem, featuredProducts: List<FeaturedProduct>, productCategory: ProductCategory) {
      binding.apply {
        headerInclude.headerLayout.visibility = View.VISIBLE
        toolbarInclude.root.visibility = View.GONE
      }
      bindTopImage(categoryTopImageItem)
      bindSubCategories(productCategory)
      bindFeaturedProducts(featuredProducts)
    }

    fun bindSubCategories(productCategory: ProductCategory) {
      binding.headerInclude.itemList.apply {
        // A new adapter is created on each call, built from the given category.
        adapter = CategoryAdapter(
          context = context,
          onItemClickListener = SubCategoryClickHandler(productCategory),
          productCategory = productCategory
        )
        this.setHasFixedSize(true)
      }
      binding.headerInclude.titleView.onClick {
        onSeeMoreClicked(productCategory)
      }
    }

    fun bindFeaturedProducts(featuredProducts: List<FeaturedProduct>) {
      // With no featured products, the whole footer section is hidden.
      if (featuredProducts.isEmpty()) {
        binding.headerInclude.footerLayout.visibility = View.GONE
      } else {
        // Up to 24 products, grouped into rows of three
        val products = featuredProducts.take(24).chunked(3) {
          // For example, 7 products become chunks of 3, 3 and 1, so the last row is Triple(p7,
          // null, null).
          Triple(it[0], it.getOrNull(1), it.getOrNull(2))
        }
        binding.headerInclude.detailList.apply {
          // Each call adds a further decoration and appends the rows to the injected adapter's
          // items.
          this.addItemDecoration(ItemSpacingDecoration())
          featuredProductAdapter.addItems(products)
          this.adapter = featuredProductAdapter
        }
      }
    }

    private fun onSeeMoreClicked(category: ProductCategory) {
      eventTrackingUseCase.track(TapAllCategoryEvent(ProductCategoryCode.CAMP))
      // The category name is passed as both the category and the sub-category name, so the list
      // covers the whole category.
      openProductList(getString(RootCategory.OUTDOOR_GEAR.titleResId), category.name, category.name, category.code)
    }

    private inner class SubCategoryClickHandler(private val category: ProductCategory) : CategoryAdapter.CategoryClickListener {
      override fun onItemClick(position: Int) {
        // The click position is used directly as an index into subCategories, so it must match the
        // adapter's item order.
        val subCategory = category.subCategories[position]
        eventTrackingUseCase.track(ViewSubCategoryEvent(subCategory.name, subCategory.code))
        openProductList(getString(RootCategory.OUTDOOR_GEAR.titleResId), category.name, subCategory.name, subCategory.code)
      }
    }

    fun setupToolbar() {
      applyToolbarColor(ToolbarColor.White)
      binding.subtitle.setText(RootCategory.OUTDOOR_GEAR.titleResId)
      binding.buttonBack.onClick { onBackClicked() }
      binding.buttonSearch.onClick { onSearchClicked() }
      // Only the vertical offset is used; the other scroll values are ignored.
      binding.scrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
        onScrollChanged(v, scrollY)
      }
    }

    private fun onBackClicked() {
      presenter.onBackClicked()
    }

    private fun onSearchClicked() {
      presenter.onSearchClicked()
    }

    private fun onScrollChanged(v: NestedScrollView, scrollY: Int) {
      // For example, with a 56 px toolbar, scrollY 57 activates the app bar and turns it Black,
      // while 56 keeps it White.
      val activated = scrollY > binding.toolbar.height
      // The color is reapplied only when the state flips, not on every scroll event.
      if (binding.appBar.isActivated != activated) {
        binding.appBar.isActivated = activated
        applyToolbarColor(if (activated) ToolbarColor.Black else ToolbarColor.White)
      }
    }

    fun bindTopImage(categoryTopImageItem: CategoryTopImageItem) {
      binding.backdrop.loadImage(categoryTopImageItem.image)
      binding.title.text = categoryTopImageItem.comment
    }

    fun openProductList(rootCategoryName: String, categoryName: String, subCategoryName: String, code: String) {
      val productListFragment = ProductListFragment.newInstance(rootCategoryName, categoryName, subCategoryName, code)
      parentFragmentManager
        .beginTransaction()
        .addToBackStack(null)
        .applyAnimation(fragmentAnimationRegistry.getAnimationFor(productListFragment.javaClass))
        .add(R.id.container, productListFragment)
        .commit()
    }

    fun applyToolbarColor(toolbarColor: ToolbarColor) {
      // Throws if the fragment is no longer attached to a context.
      val context = requireContext()
      val colorInt = ContextCompat.getColor(context, toolbarColor.colorRes)

      // BlendModeColorFilter needs API 29; older versions use the PorterDuff overload with the
      // same SRC_ATOP mode.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val filter = BlendModeColorFilter(colorInt, BlendMode.SRC_ATOP)
        binding.buttonBack.colorFilter = filter
        binding.buttonSearch.colorFilter = filter
      } else {
        binding.buttonBack.setColorFilter(colorInt, PorterDuff.Mode.SRC_ATOP)
        binding.buttonSearch.setColorFilter(colorInt, PorterDuff.Mode.SRC_ATOP)
      }
      binding.subtitle.setTextColor(colorInt)
    }
  }
}
