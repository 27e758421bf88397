/*
 * Tests MainActivity's bottom navigation and the extras it reads when created. main() grants the
 * notification permission, copies string pairs into the intent's extras and launches the activity
 * fully. The tests then compare the navigation's selected item with the ViewPager's current page,
 * since each tab index selects the page with the same index here.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.launch
import jp.co.alvador.snowpeak.testing.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main tab shell and its routing extras. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  private val app = RuntimeEnvironment.getApplication()

  private fun main(vararg extras: Pair<String, String>): FragmentActivity {
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    val intent = MainActivity.createIntent(app).apply { extras.forEach { (key, value) -> putExtra(key, value) } }
    return launch(intent) as FragmentActivity
  }

  private val FragmentActivity.nav get() = findViewById<BottomNavigationView>(R.id.bottomNav)
  private val FragmentActivity.pager get() = findViewById<ViewPager>(R.id.viewPager)

  @Test
  fun showsTheFiveTabsAndSwitchesBetweenThem() {
    BackendServer().use {
      val activity = main()
      assertEquals(5, activity.nav.menu.size())
      assertEquals(0, activity.pager.currentItem)

      // Starting from page 0, every step in this order moves to a different page, so no selection
      // is a no-op that would pass without switching.
      for (page in listOf(4, 1, 3, 2, 0)) {
        activity.nav.selectedItemId = activity.nav.menu.getItem(page).itemId
        // The page is awaited instead of asserted at once, so a page change that lands on a later
        // looper turn still counts.
        idleUntil { activity.pager.currentItem == page }
      }
    }
  }

  @Test
  fun menuTypeExtraOpensItsTab() {
    BackendServer().use {
      val activity = main("menu_type" to "store")

      // The "store" menu type selects the check-in tab, which is page 3 of the pager.
      assertEquals(R.id.main_bottom_nav_checkin, activity.nav.selectedItemId)
      assertEquals(3, activity.pager.currentItem)
    }
  }

  @Test
  fun urlExtraOpensOnlyWebUrls() {
    BackendServer().use {
      main("extra_url" to "https://m.store.example/news/1")
      // The URL is expected to be handed to another app through an ACTION_VIEW intent whose data
      // is the URL itself.
      val opened = nextStarted()
      assertEquals(Intent.ACTION_VIEW, opened?.action)
      assertEquals(Uri.parse("https://m.store.example/news/1"), opened?.data)

      // With a tel: URL, nextStarted returns null because the earlier intent was already taken
      // above and nothing new was started.
      main("extra_url" to "tel:0000")
      assertNull(nextStarted())
    }
  }
}
