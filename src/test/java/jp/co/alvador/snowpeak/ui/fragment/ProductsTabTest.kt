/*
 * Checks the Products tab against a BackendServer: the top page's sections and ranking, the
 * outdoor-gear and apparel root categories, the category product list with its filters, sort,
 * paging and retry, and the keyword search with its history. Tests that need paging start the
 * server with products in pages of four, so scrolling to the end of a list brings a fifth item.
 * Fragments are found with shown, which searches the nested fragment managers for a resumed
 * fragment of the type, since pages held by view pagers may be added without being the one in
 * front. Products are checked through ProductAdapter's items rather than views, so rows off screen
 * count too.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.Manifest
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.adapter.ProductAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentApparelCategoryViewPagerItemBinding
import jp.co.alvador.snowpeak.databinding.FragmentProductCategoriesBinding
import jp.co.alvador.snowpeak.databinding.FragmentProductCategoryApparelBinding
import jp.co.alvador.snowpeak.databinding.FragmentProductCategoryOutdoorGearBinding
import jp.co.alvador.snowpeak.databinding.FragmentProductSearchBinding
import jp.co.alvador.snowpeak.databinding.FragmentProductsSaleBinding
import jp.co.alvador.snowpeak.databinding.FragmentProductsBinding
import jp.co.alvador.snowpeak.model.RootCategory
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.click
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.launch
import jp.co.alvador.snowpeak.testing.nextStarted
import jp.co.alvador.snowpeak.testing.visibleTexts
import jp.co.alvador.snowpeak.ui.activity.MainActivity
import jp.co.alvador.snowpeak.ui.activity.ProductCategoryActivity
import jp.co.alvador.snowpeak.ui.activity.ProductDetailActivity
import jp.co.alvador.snowpeak.ui.activity.ProductSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The Products tab's top page, root categories, category product list and keyword search. */
@RunWith(RobolectricTestRunner::class)
class ProductsTabTest {
  private val app = RuntimeEnvironment.getApplication()

  /** The stand-in's products in pages of 4, so that the lists below have a next page. */
  private fun fourAPage() = BackendServer.copyData("products", BackendServer.pagesOf("products", 4))

  /**
   * Selects the bottom bar's second item and waits until the main pager shows page 1, the Products
   * tab.
   */
  private fun productsTab(): FragmentActivity {
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    val activity = launch(MainActivity.createIntent(app)) as FragmentActivity
    val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
    nav.selectedItemId = nav.menu.getItem(1).itemId
    idleUntil { activity.findViewById<ViewPager>(R.id.viewPager).currentItem == 1 }
    return activity
  }

  private inline fun <reified T : Fragment> FragmentActivity.shown(): T? = shown(supportFragmentManager, T::class.java)

  /**
   * Like a plain recursive search, but a fragment must be resumed to match; a fragment of the type
   * that is not resumed is passed over and only its children are searched. Returns null when
   * nothing matches at any depth.
   */
  private fun <T : Fragment> shown(manager: FragmentManager, type: Class<T>): T? =
    manager.fragments.firstNotNullOfOrNull { fragment ->
      type.takeIf { it.isInstance(fragment) && fragment.isResumed }?.cast(fragment) ?: shown(fragment.childFragmentManager, type)
    }

  /**
   * Waits for the row at the position to be bound before clicking, since a row not yet laid out
   * has no view holder.
   */
  private fun RecyclerView.clickItem(position: Int) {
    idleUntil { findViewHolderForAdapterPosition(position) != null }
    click(findViewHolderForAdapterPosition(position)!!.itemView)
  }

  /**
   * Null when nothing was started or the started activity is not ProductDetailActivity; otherwise
   * the product code it was given.
   */
  private fun openedProductCode(): String? =
    nextStarted()?.takeIf { it.component?.className == ProductDetailActivity::class.java.name }?.getStringExtra("extra_product_code")

  /**
   * Read from the adapter's items, so the order and content are those of the data, including rows
   * not on screen.
   */
  private val FragmentProductsBinding.codes get() = (content.optionList.adapter as ProductAdapter).items.map { it.code }

  @Test
  fun topPageShowsItsSectionsAndOpensARankedProduct() {
    BackendServer().use {
      val activity = productsTab()
      // The fair's title is in the layout's top part and appears once that section has loaded.
      idleUntil { activity.shown<ProductCategoriesFragment>()?.view?.let { visibleTexts(it).contains("Summer camp fair") } == true }
      val top = FragmentProductCategoriesBinding.bind(activity.shown<ProductCategoriesFragment>()!!.requireView())

      // the sections fill in as their requests answer, in no fixed order
      idleUntil { top.pager.adapter?.count == 5 && top.sidePanel.staffRecommendation.staffNameTextView.text.toString() == "Staff A" &&
        top.sidePanel.popularCategories.outdoorGearRecyclerView.adapter!!.itemCount == 2 }
      // below the banner and the fair, the ranking and the staff pick scroll onto the screen
      for (view in listOf(top.sidePanel.ranking.recyclerTwo, top.sidePanel.staffRecommendation.staffNameTextView)) {
        // Asks the parents to scroll at once until the view is in the visible area;
        // getGlobalVisibleRect is true when some part of it is on screen.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        assertTrue(view.isShown && view.getGlobalVisibleRect(Rect()))
      }
      top.sidePanel.ranking.recyclerTwo.clickItem(0)
      // T-100 heads the ranking.
      assertEquals("T-100", openedProductCode())
    }
  }

  @Test
  fun outdoorGearShowsSubCategoriesAndFeaturedProducts() {
    BackendServer().use {
      // Opens the outdoor-gear root category with no sub-category chosen.
      val activity = launch(ProductCategoryActivity.createIntent(app, RootCategory.OUTDOOR_GEAR, null)) as FragmentActivity
      idleUntil { activity.shown<ProductCategoryFragment2>()?.view?.let { visibleTexts(it).contains("Gear for the field") } == true }
      val gear = FragmentProductCategoryOutdoorGearBinding.bind(activity.shown<ProductCategoryFragment2>()!!.requireView())
      // The outdoor-gear root has two sub-categories.
      assertEquals(2, gear.headerInclude.itemList.adapter!!.itemCount) // the sub-categories of /v1/product-categories/camp
      assertTrue(visibleTexts(gear.root).contains("Tents"))
    }
  }

  @Test
  fun apparelShowsMenAndWomenCategoriesAndPagesTheNewArrivals() {
    BackendServer(fourAPage()).use {
      val activity = launch(ProductCategoryActivity.createIntent(app, RootCategory.APPAREL, null)) as FragmentActivity
      idleUntil { activity.shown<ProductCategoryApparelFragment>()?.view?.let { visibleTexts(it).contains("Wear for outdoors") } == true }
      val apparel = FragmentProductCategoryApparelBinding.bind(activity.shown<ProductCategoryApparelFragment>()!!.requireView())
      // Binds the view again on each call, because the resumed ApparelCategoryFragment changes
      // with the pager's page.
      fun page() = FragmentApparelCategoryViewPagerItemBinding.bind(activity.shown<ApparelCategoryFragment>()!!.requireView())
      // The Men page lists only Jackets and the Women page only Shirts, so the list texts show
      // which page is in front.
      idleUntil { activity.shown<ApparelCategoryFragment>()?.view?.let { visibleTexts(page().itemsList) == listOf("Jackets") } == true }
      assertEquals(listOf("Men", "Women"), (0..1).map { apparel.tabs.getTabAt(it)!!.text.toString() })
      apparel.viewPageSwitcher.currentItem = 1
      idleUntil { visibleTexts(page().itemsList) == listOf("Shirts") }

      apparel.viewPageSwitcher.currentItem = 0
      idleUntil { visibleTexts(page().itemsList) == listOf("Jackets") }
      // nameView is tapped only after this check, since a tap on a hidden view does nothing.
      assertTrue(page().nameView.isShown) // the accessory link: a hidden view takes no taps
      click(page().nameView)
      idleUntil { activity.shown<ApparelOtherCategoryFragment>()?.view?.let { visibleTexts(it).contains("Accessories") } == true }
      // Back from the accessories page returns to the Men page.
      activity.onBackPressedDispatcher.onBackPressed()
      idleUntil { activity.shown<ApparelCategoryFragment>()?.view?.let { visibleTexts(page().itemsList) == listOf("Jackets") } == true }
      click(page().captionView) // the new arrivals' "see more": the five men's products, four a page
      idleUntil { activity.shown<NewArrivalFragment>() != null }
      val list = FragmentProductsSaleBinding.bind(activity.shown<NewArrivalFragment>()!!.requireView()).recyclerView
      idleUntil { list.adapter!!.itemCount == 4 }
      // Scrolling past the end brings the second page: 4 products, then all 5 men's products.
      list.smoothScrollBy(0, 10_000)
      idleUntil { list.adapter!!.itemCount == 5 }
      // Scrolls the fifth row into view so clickItem finds its view holder.
      list.scrollToPosition(4)
      list.clickItem(4)
      // J-304 is the fifth men's product.
      assertEquals("J-304", openedProductCode())
    }
  }

  private fun categoryList(): FragmentProductsBinding {
    val activity = productsTab()
    // Waits for the click listener and for the first popular-category row, so the tap below
    // reaches a listener.
    idleUntil { activity.shown<ProductCategoriesFragment>()?.popularCategoryClickListener != null &&
      FragmentProductCategoriesBinding.bind(activity.shown<ProductCategoriesFragment>()!!.requireView())
        .sidePanel.popularCategories.outdoorGearRecyclerView.findViewHolderForAdapterPosition(0) != null }
    // The first popular category opens the category's product list.
    FragmentProductCategoriesBinding.bind(activity.shown<ProductCategoriesFragment>()!!.requireView())
      .sidePanel.popularCategories.outdoorGearRecyclerView.clickItem(0)
    idleUntil { activity.shown<ProductListFragment>() != null }
    return FragmentProductsBinding.bind(activity.shown<ProductListFragment>()!!.requireView())
  }

  @Test
  fun categoryListFiltersSortsAndOpensAProduct() {
    BackendServer(fourAPage()).use {
      val list = categoryList()

      // newest first, a page of four
      idleUntil { list.codes == listOf("T-101", "T-100", "T-102", "T-103") }
      assertTrue(visibleTexts(list.content.optionList).contains("¥88000")) // T-101's price with tax
      // Scrolls the scroll view by the list's height, to its bottom, which loads the next page:
      // T-104 joins as the fifth product.
      list.content.scrollView.scrollTo(0, list.content.optionList.height) // to the bottom: the next page
      idleUntil { list.codes == listOf("T-101", "T-100", "T-102", "T-103", "T-104") }
      // In stock drops T-101 and T-104, leaving three.
      list.content.switchInStock.isChecked = true
      idleUntil { list.codes == listOf("T-100", "T-102", "T-103") }
      // Adding the sale filter leaves only T-102.
      list.content.switchNew.isChecked = true // the sale filter
      idleUntil { list.codes == listOf("T-102") }
      // Dropping in stock but keeping sale brings T-104 back: T-102 and T-104.
      list.content.switchInStock.isChecked = false
      idleUntil { list.codes == listOf("T-102", "T-104") }
      // Sorting by price puts T-104 before T-102.
      list.content.spinnerSort.setSelection(1) // price, lowest first
      idleUntil { list.codes == listOf("T-104", "T-102") }

      // After the sort, row 1 is T-102.
      list.content.optionList.clickItem(1)
      assertEquals("T-102", openedProductCode())
    }
  }

  @Test
  fun categoryListShowsTheErrorViewWhenAFetchFailsAndItsRetryReloads() {
    val data = fourAPage()
    BackendServer(data).use {
      val list = categoryList()
      idleUntil { list.codes.size == 4 }
      // Breaks the products file after the first page has loaded, so only the next reload fails.
      File(data, "products.json").writeText("{")
      // Toggling the filter starts a reload, which meets the broken file.
      list.content.switchInStock.isChecked = true // its reload fails
      val error = list.content.errorLayout.errorView
      idleUntil { error.visibility == View.VISIBLE }
      assertEquals(listOf(app.getString(R.string.message_error_content), app.getString(R.string.barcode_retry)), visibleTexts(error))

      // Restores products in pages of four before tapping retry.
      File(data, "products.json").writeText(BackendServer.pagesOf("products", 4))
      click(error.findViewById(R.id.placeHolderAction))
      // The retry reloads with in stock still on: three products, and the error view hidden again.
      idleUntil { list.codes == listOf("T-100", "T-102", "T-103") && error.visibility == View.GONE }
    }
  }

  private fun search(): Pair<FragmentActivity, FragmentProductSearchBinding> {
    // Opens the search screen with an image argument holding null, which gives the plain keyword
    // search.
    val activity = launch(ProductSearchActivity.createIntent(app, SearchFragment.SearchArgument.ImageArgument(null))) as FragmentActivity
    idleUntil { activity.shown<SearchFragment>() != null }
    return activity to FragmentProductSearchBinding.bind(activity.shown<SearchFragment>()!!.requireView())
  }

  @Test
  fun keywordSearchShowsResultsKeepsHistoryAndOpensAProduct() {
    BackendServer(fourAPage()).use {
      val (_, screen) = search()
      screen.searchFormEditText.setQuery("jacket", true)
      val results = screen.headerPanel.optionList
      // The animator's child 1 is the results page, child 2 the no-result page; four jackets fill
      // the first page.
      idleUntil { screen.animator.displayedChild == 1 && results.adapter!!.itemCount == 4 }
      assertEquals("J-300", (results.adapter as ProductAdapter).getItem(0).code)
      assertTrue(visibleTexts(results).contains("¥33000")) // J-300's price with tax
      // Scrolling to the bottom brings the fifth jacket.
      screen.headerPanel.scrollView.scrollTo(0, results.height) // to the bottom: the next page
      idleUntil { results.adapter!!.itemCount == 5 }
      screen.headerPanel.switchNew.isChecked = true // the sale filter
      // The sale filter keeps three of the five jackets.
      idleUntil { (results.adapter as ProductAdapter).items.map { it.code } == listOf("J-301", "J-302", "J-304") }
      results.clickItem(0)
      assertEquals("J-301", openedProductCode())

      // A second keyword, so the history holds two entries.
      screen.searchFormEditText.setQuery("tent", true)
      idleUntil { results.adapter!!.itemCount == 4 }
      val (_, again) = search()
      // A new search screen shows the history newest first: tent, then jacket.
      assertEquals(listOf("tent", "jacket"), visibleTexts(again.footerPanel.root))
      // Deleting the first entry removes tent and leaves jacket.
      click(again.footerPanel.deleteHistory1ImageButton)
      assertEquals(listOf("jacket"), visibleTexts(again.footerPanel.root))
      // Tapping a history entry runs that search again: four jackets on the first page.
      click(again.footerPanel.history1TextView)
      idleUntil { again.animator.displayedChild == 1 && again.headerPanel.optionList.adapter!!.itemCount == 4 }

      // a keyword submitted while the one before is still loading: the earlier answer is dropped, not added to the list
      again.searchFormEditText.setQuery("jacket", true)
      Thread.sleep(500) // the jacket answer comes back meanwhile; the screen has not run it yet
      again.searchFormEditText.setQuery("lantern", true)
      val codes = { (again.headerPanel.optionList.adapter as ProductAdapter).items.map { it.code } }
      idleUntil { "L-200" in codes() }
      // Only the lantern answer reaches the list; had the jacket answer been added, jacket codes
      // would be in it too.
      assertEquals(listOf("L-200"), codes())
    }
  }

  @Test
  fun emptySearchShowsTheNoResultPage() {
    BackendServer(fourAPage()).use {
      val (_, screen) = search()
      screen.searchFormEditText.setQuery("jacket", true)
      // Loads jackets first, so the no-result check also proves the old results were cleared.
      idleUntil { screen.headerPanel.optionList.adapter!!.itemCount == 4 }
      screen.searchFormEditText.setQuery("hammock", true)
      idleUntil { screen.animator.displayedChild == 2 }
      assertEquals(0, screen.headerPanel.optionList.adapter!!.itemCount)
      assertEquals(listOf("No products found.", "Apparel", "Outdoor gear"), visibleTexts(screen.root)) // not the jackets; its links to the categories
    }
  }
}
