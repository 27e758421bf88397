/*
 * A Robolectric test against a local BackendServer that walks from the main screen's second
 * bottom-navigation tab to the staff profile and to the staff's product pager. productsTop
 * launches MainActivity and selects the tab. It then waits in turn for the view pager to reach
 * page 1, for the ProductCategoriesFragment to have a view, and for the staff name to be bound.
 * The test taps the staff area and the first product image. Each tap is followed by started(),
 * which waits for the intent the app starts, and the test then launches that intent itself.
 * findText lets the test find a product's text inside pager pages whose views are made at run
 * time.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentProductCategoriesBinding
import jp.co.alvador.snowpeak.databinding.FragmentStaffDetailBinding
import jp.co.alvador.snowpeak.databinding.FragmentStaffReccomendationProductBinding
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.click
import jp.co.alvador.snowpeak.testing.findFragment
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.launch
import jp.co.alvador.snowpeak.testing.logIn
import jp.co.alvador.snowpeak.testing.nextStarted
import jp.co.alvador.snowpeak.testing.visibleTexts
import jp.co.alvador.snowpeak.ui.activity.CustomCookieWebViewActivity
import jp.co.alvador.snowpeak.ui.activity.MainActivity
import jp.co.alvador.snowpeak.ui.activity.StaffDetailActivity
import jp.co.alvador.snowpeak.ui.activity.StaffRecommendationProductActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The staff block of the Products top page opens the staff profile and the staff's product pager. */
@RunWith(RobolectricTestRunner::class)
class StaffDetailTest {
  private val app = RuntimeEnvironment.getApplication()

  private fun productsTop(): app.binding.DetailCardBinding {
    // POST_NOTIFICATIONS is granted before the launch, so the main screen starts with the
    // permission already held.
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    val activity = launch(MainActivity.createIntent(app)) as FragmentActivity
    val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
    // getItem(1) is the second menu entry; selecting it must move the view pager to page 1, which
    // the next wait checks.
    nav.selectedItemId = nav.menu.getItem(1).itemId
    idleUntil { activity.findViewById<ViewPager>(R.id.viewPager).currentItem == 1 }
    // The fragment is looked up again on every poll, because it may not exist, or may lack a view,
    // until the pager has built page 1.
    idleUntil { findFragment(activity.supportFragmentManager, ProductCategoriesFragment::class.java)?.view != null }
    val top = FragmentProductCategoriesBinding.bind(findFragment(activity.supportFragmentManager, ProductCategoriesFragment::class.java)!!.requireView())
    // The panel stands visible in the layout from the start; it is bound once the staff's name shows.
    idleUntil { top.sidePanel.staffRecommendation.staffNameTextView.text.toString() == "Staff A" }
    return top.sidePanel.staffRecommendation
  }

  private fun started(): Intent {
    var opened: Intent? = null
    // Polls until an intent has been started and returns it; the !! holds because the loop ends
    // only once opened has been set.
    idleUntil { nextStarted()?.also { opened = it } != null }
    return opened!!
  }

  /**
   * Depth-first search: a TextView with exactly this text returns itself, a ViewGroup returns the
   * first match among its children in child order, and any other view gives null. For example, a
   * layout holding an ImageView and then a TextView reading "Tent" gives that TextView.
   */
  private fun findText(view: View, text: String): View? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
  }

  @Test
  fun staffProfileAndTheProductPagerWithItsOnlineStoreLink() {
    BackendServer().use {
      logIn()
      val top = productsTop()
      assertTrue(top.staffContainer.height > 0) // the tap area holds the staff, so it can be tapped
      click(top.staffContainer)
      val profileIntent = started()
      assertEquals(StaffDetailActivity::class.java.name, profileIntent.component?.className)
      val profile = launch(profileIntent) as FragmentActivity
      val staff = FragmentStaffDetailBinding.bind(profile.supportFragmentManager.fragments.single().requireView())
      // The profile data arrives asynchronously; containsAll waits until all three texts are
      // shown, in any order, before the next lines check which view holds each one.
      idleUntil { visibleTexts(staff.root).containsAll(listOf("Staff A", "Camp staff", "Easy to pitch.")) }
      // each in its own place: the name as the title, the description below it, then the comment
      assertEquals("Staff A", staff.titleView.text.toString())
      assertEquals("Camp staff", staff.subtitleView.text.toString())
      assertEquals("Easy to pitch.", staff.descriptionView.text.toString())

      click(top.firstProductImageView)
      val pagerIntent = started()
      assertEquals(StaffRecommendationProductActivity::class.java.name, pagerIntent.component?.className)
      val pager = launch(pagerIntent) as FragmentActivity
      val products = FragmentStaffReccomendationProductBinding.bind(pager.supportFragmentManager.fragments.single().requireView())
      // Both conditions are needed: the pager can report one page before that page's view shows
      // the product name that the tap below targets.
      idleUntil { products.imagePager.adapter?.itemCount == 1 && findText(products.imagePager, "Tent") != null }

      click(findText(products.imagePager, "Tent")!!) // GET /v1/sso/online-store?url=...
      val store = started()
      assertEquals(CustomCookieWebViewActivity::class.java.name, store.component?.className)
      // getStringExtra gives null when the extra is missing, so these checks also fail when the
      // app leaves out the URL or the ssi value.
      assertEquals("https://m.store.example/store/T-100", store.getStringExtra("pageURL"))
      assertTrue(store.getStringExtra("ssi")!!.isNotEmpty())
    }
  }
}
