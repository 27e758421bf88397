/*
 * Checks the product detail screen against a BackendServer: its texts, the store link logged out
 * and logged in, the favourite heart with its two error dialogs, the error view for an unknown
 * code, and the zoomable picture gallery. openProduct launches ProductDetailActivity and waits
 * until the scroll view is visible, which marks the product as loaded. The heart is used both as
 * the favourite state and, through isClickable, as the sign that its request has answered, so each
 * tap is followed by a poll before the next.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentProductImageBinding
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.click
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.launch
import jp.co.alvador.snowpeak.testing.logIn
import jp.co.alvador.snowpeak.testing.nextStarted
import jp.co.alvador.snowpeak.testing.shownDialog
import jp.co.alvador.snowpeak.testing.visibleTexts
import jp.co.alvador.snowpeak.ui.activity.CustomCookieWebViewActivity
import jp.co.alvador.snowpeak.ui.activity.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The product detail (GET /v1/products/{code}), its online store link, the favourite heart and the zoom gallery. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailTest {
  private val app = RuntimeEnvironment.getApplication()

  private fun openProduct(code: String): FragmentActivity {
    // The cast is needed for the FragmentActivity the tests work with.
    val activity = launch(ProductDetailActivity.createIntent(app, code)) as FragmentActivity
    // The scroll view becomes visible only once the product has loaded, so the tests read texts
    // after this.
    idleUntil { activity.findViewById<View>(R.id.scrollView).visibility == View.VISIBLE }
    return activity
  }

  private fun FragmentActivity.heart(): ImageView = findViewById(R.id.favoriteButton)

  @Test
  fun showsTheProductAndOpensItsStorePage() {
    BackendServer().use {
      val activity = openProduct("T-100")
      val texts = visibleTexts(activity.findViewById(R.id.scrollView))
      // Passing the texts as the message shows what was on screen when the check fails.
      assertTrue(texts.toString(), texts.containsAll(listOf("Dome tent 2", "SD-100", "A two-person dome tent that pitches in minutes.",
        "¥16500"))) // the related product L-200's price
      assertEquals(View.GONE, activity.heart().visibility) // logged out: no heart

      click(activity.findViewById(R.id.toProductPage))
      // Logged out, the store link opens as a plain intent on the product's page.
      assertEquals("https://m.store.example/shop/T-100", nextStarted()?.dataString)
    }
  }

  @Test
  fun loggedInTheStorePageOpensWithItsSessionAndTheHeartToggles() {
    BackendServer().use {
      logIn()
      val activity = openProduct("T-101")
      idleUntil { activity.heart().visibility == View.VISIBLE }
      click(activity.findViewById(R.id.toProductPage))
      var opened: android.content.Intent? = null
      // Keeps the started intent, since nextStarted is not called again for the checks below.
      idleUntil { nextStarted()?.also { opened = it } != null }
      // Logged in, the store page opens in CustomCookieWebViewActivity with the page as pageURL,
      // so the member's session goes with it.
      assertEquals(CustomCookieWebViewActivity::class.java.name, opened!!.component?.className)
      assertEquals("https://m.store.example/shop/T-101", opened!!.getStringExtra("pageURL"))

      click(activity.heart()) // PUT /v1/favorites/T-101
      // Waits until the heart is clickable again and its drawable state matches the on drawable's,
      // so the PUT has answered and the heart shows the favourite.
      idleUntil { activity.heart().isClickable && activity.heart().drawable.constantState ==
        activity.getDrawable(R.drawable.ic_icon_favorite_on)!!.constantState }
    }
  }

  @Test
  fun favouriteOutOfTargetAndOverTheLimitShowTheirDialogs() {
    BackendServer().use {
      logIn() // the member's favourites: T-100, L-200 and T-104 (out of target); the limit is 5
      val outOfTarget = openProduct("T-104")
      idleUntil { outOfTarget.heart().visibility == View.VISIBLE }
      // Removing T-104 leaves two favourites, T-100 and L-200.
      click(outOfTarget.heart()) // DELETE
      idleUntil { outOfTarget.heart().isClickable }
      // Adding T-104 back is refused because it is out of target, which brings up the
      // out-of-target dialog.
      click(outOfTarget.heart()) // PUT answers 400 {"code":2}
      idleUntil { shownDialog(outOfTarget, "DIALOG_TAG_FAVORITE_ERROR_OUT_OF_TARGET") != null }

      // T-101, T-102 and T-103 join the two remaining favourites to make five, the limit.
      for (code in listOf("T-101", "T-102", "T-103")) {
        val activity = openProduct(code)
        idleUntil { activity.heart().visibility == View.VISIBLE }
        click(activity.heart())
        idleUntil { activity.heart().isClickable }
      }
      val overLimit = openProduct("J-300")
      idleUntil { overLimit.heart().visibility == View.VISIBLE }
      // A sixth favourite goes over the limit of 5 and brings up the limit dialog.
      click(overLimit.heart()) // a 6th favourite: 400 {"code":1}
      idleUntil { shownDialog(overLimit, "DIALOG_TAG_FAVORITE_ERROR_NUMBER_OF_RECORDS_LIMITATION") != null }
    }
  }

  @Test
  fun unknownProductShowsTheErrorView() {
    BackendServer().use {
      // An unknown code never makes the scroll view visible, so openProduct cannot be used here.
      val activity = launch(ProductDetailActivity.createIntent(app, "NO-SUCH")) as FragmentActivity
      idleUntil { activity.findViewById<View>(R.id.errorLayout).visibility == View.VISIBLE }
    }
  }

  @Test
  fun productPicturesLoadAndATapOpensTheZoomGalleryAtTheImageShown() {
    BackendServer().use {
      val pager = openProduct("T-100").findViewById<ViewPager>(R.id.imagePager)
      idleUntil { pager.findViewById<ImageView>(R.id.overlayImage)?.drawable != null } // the stand-in's picture
      // Turns to the second picture before the tap, so the gallery must open at index 1.
      pager.currentItem = 1
      // A down and an up at (10, 10) with no time between them reach the pager as a tap.
      listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 10f, 10f, 0)) }
      // The tap only records an intent; the test launches the gallery from it.
      val activity = launch(nextStarted()!!) as FragmentActivity
      idleUntil { activity.supportFragmentManager.fragments.singleOrNull()?.view != null }
      val gallery = FragmentProductImageBinding.bind(activity.supportFragmentManager.fragments.single().requireView())
      // The product has two pictures, and the gallery opens on the one that was shown.
      assertEquals(2, gallery.viewPager.adapter!!.count)
      assertEquals(1, gallery.viewPager.currentItem)
      idleUntil { gallery.viewPager.findViewById<ImageView>(R.id.gallery_page_image)?.drawable != null }
    }
  }
}
