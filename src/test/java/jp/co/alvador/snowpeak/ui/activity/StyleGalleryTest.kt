/*
 * Tests StyleActivity's flow, after a real login, from the category grid to
 * StyleCategoryFragment's picture list, and then on to StyleImageActivity's pager and its product
 * link. The gallery swaps the fragment in android.R.id.content as the user moves on, so content()
 * looks it up again each time. Robolectric records started intents without creating the
 * activities, so each one is launched by hand with launch().
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentStyleBinding
import jp.co.alvador.snowpeak.databinding.FragmentStyleCategoryBinding
import jp.co.alvador.snowpeak.databinding.FragmentStyleImageBinding
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.click
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.launch
import jp.co.alvador.snowpeak.testing.logIn
import jp.co.alvador.snowpeak.testing.nextStarted
import jp.co.alvador.snowpeak.testing.visibleTexts
import jp.co.alvador.snowpeak.ui.fragment.StyleCategoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The style gallery, started directly: its category grid, a category's pictures, the picture pager and its product link. */
@RunWith(RobolectricTestRunner::class)
class StyleGalleryTest {
  private val app = RuntimeEnvironment.getApplication()

  private fun started(): Intent {
    var opened: Intent? = null
    // Each nextStarted call removes the intent it returns, so the one found is kept in opened.
    idleUntil { nextStarted()?.also { opened = it } != null }
    return opened!!
  }

  private fun content(activity: FragmentActivity): View? =
    activity.supportFragmentManager.findFragmentById(android.R.id.content)?.view

  @Test
  fun categoryPicturesOpenThePagerWhoseProductLinkGoesThroughImageSearch() {
    BackendServer().use {
      logIn()
      val style = launch(Intent(app, StyleActivity::class.java)) as FragmentActivity
      // The grid is bound from whatever fragment fills android.R.id.content right after launch.
      val grid = FragmentStyleBinding.bind(content(style)!!).listView
      idleUntil { visibleTexts(grid).containsAll(listOf("Snow Peak at home", "Tent")) }
      // The cell picked is the first child of the grid whose only visible text is "Tent". first
      // throws if no cell matches.
      click(grid.children.first { visibleTexts(it) == listOf("Tent") })

      // The wait covers both the fragment swap and the new fragment's view, since the binding
      // below needs that view.
      idleUntil { style.supportFragmentManager.findFragmentById(android.R.id.content) is StyleCategoryFragment && content(style) != null }
      val category = FragmentStyleCategoryBinding.bind(content(style)!!)
      // Being visible is not enough: at least one row must be laid out before the first child is
      // read below.
      idleUntil { category.listView.visibility == View.VISIBLE && category.listView.childCount > 0 } // GET /v1/images/tent
      assertEquals("Tent", category.titleText.text.toString())
      // img_left in row 0 is the category's first picture, and tapping it starts the pager
      // activity.
      click(category.listView.getChildAt(0).findViewById<ImageView>(R.id.img_left))

      val pagerIntent = started()
      assertEquals(StyleImageActivity::class.java.name, pagerIntent.component?.className)
      val pager = launch(pagerIntent) as FragmentActivity
      val images = FragmentStyleImageBinding.bind(content(pager)!!).imagePager
      // The pager must hold two items, and the first page must have bound its container, before
      // that container can be clicked.
      idleUntil { images.adapter?.itemCount == 2 && images.findViewById<View>(R.id.container)?.visibility == View.VISIBLE }

      click(images.findViewById(R.id.container)) // GET /v1/sso/image_search/T-100
      val store = started()
      assertEquals(CustomCookieWebViewActivity::class.java.name, store.component?.className)
      // The store page URL ends with the product id T-100 that the image-search request was made
      // for.
      assertEquals("https://m.store.example/shop/T-100", store.getStringExtra("pageURL"))
      // Only the presence of the ssi extra is checked, not its value.
      assertTrue(store.getStringExtra("ssi")!!.isNotEmpty())
    }
  }

  @Test
  fun categoryWhosePicturesFailToLoadSaysSo() {
    // "{" as style_images makes the category's picture request fail, while the grid, which reads
    // other data, still loads.
    BackendServer(BackendServer.copyData("style_images", "{")).use {
      logIn()
      val style = launch(Intent(app, StyleActivity::class.java)) as FragmentActivity
      val grid = FragmentStyleBinding.bind(content(style)!!).listView
      idleUntil { visibleTexts(grid).contains("Tent") }
      click(grid.children.first { visibleTexts(it) == listOf("Tent") })

      idleUntil { style.supportFragmentManager.findFragmentById(android.R.id.content) is StyleCategoryFragment && content(style) != null }
      val category = FragmentStyleCategoryBinding.bind(content(style)!!)
      // The header section appearing is the sign that the failure has been handled on screen.
      idleUntil { category.headerSection.root.visibility == View.VISIBLE } // GET /v1/images/tent fails
      assertTrue(app.getString(R.string.message_error_content) in visibleTexts(category.root))
    }
  }
}
