/*
 * Robolectric tests that run against a BackendServer, log in, open the order-history page under My
 * Page, and drive it by clicking views and polling with idleUntil until texts or visibilities
 * settle. Each test opens the server with `use`, so it is closed when the test ends. Two tests
 * feed it a copy of order_history.json edited by plain string replacement. Activity starts are
 * taken one at a time through waitForStart, and the detail screen is launched from its captured
 * intent so that its fragment can be inspected.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentOrderHistoryBinding
import jp.co.alvador.snowpeak.databinding.FragmentOrderHistoryDetailBinding
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.click
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.launch
import jp.co.alvador.snowpeak.testing.openMyPagePage
import jp.co.alvador.snowpeak.testing.logIn
import jp.co.alvador.snowpeak.testing.nextStarted
import jp.co.alvador.snowpeak.testing.visibleTexts
import jp.co.alvador.snowpeak.ui.activity.MainActivity
import jp.co.alvador.snowpeak.ui.activity.OrderHistoryDetailActivity
import jp.co.alvador.snowpeak.ui.activity.PointGiftActivity
import jp.co.alvador.snowpeak.ui.activity.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The My Page tab's order history, with the gift-history row, and an ordered product's detail with its heart. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {
  private val app = RuntimeEnvironment.getApplication()

  @Test
  fun orderHistoryListsTheMembersOrdersAndOpensAProductsDetail() {
    BackendServer().use {
      logIn()
      val history = openOrderHistory()
      val binding = FragmentOrderHistoryBinding.bind(history.requireView())
      // The list fills only after the orders answer, so the test waits for one expected text
      // before checking the others.
      idleUntil { "Mug lid" in visibleTexts(binding.recyclerView) }
      assertTrue(visibleTexts(binding.recyclerView).containsAll(listOf("Dome tent 4", "Steel mug", "Riverside store")))
      assertEquals(View.VISIBLE, binding.pointGiftHistoryContent.visibility)
      click(binding.pointGiftHistoryContent)
      // waitForStart takes this intent off the queue, so the next call sees the detail start and
      // not this one.
      assertEquals(PointGiftActivity::class.java.name, waitForStart().component?.className)

      // Position 0 is the first order row. Its intent is handed to launch because the start is
      // only recorded, not carried out.
      click(binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
      val detail = launch(waitForStart().also { assertEquals(OrderHistoryDetailActivity::class.java.name, it.component?.className) })
      val view = (detail as FragmentActivity).supportFragmentManager.findFragmentById(android.R.id.content)!!.requireView()
      idleUntil { "Setting up" in visibleTexts(view) }
      assertTrue(visibleTexts(view).containsAll(listOf("Dome tent 4", "Online store", "Weight", "2.1 kg")))

      val screen = FragmentOrderHistoryDetailBinding.bind(view)
      // The heart stays hidden until the favorites state is known, so the drawable is checked only
      // after it shows.
      idleUntil { screen.heartButton.visibility == View.VISIBLE }
      assertEquals(R.drawable.ic_icon_favorite_off, shadowOf(screen.heartButton.drawable).createdFromResId)
      click(screen.heartButton)
      // The drawable changes only after the favorites call answers, hence the wait rather than an
      // immediate assert.
      idleUntil { shadowOf(screen.heartButton.drawable).createdFromResId == R.drawable.ic_icon_favorite_on }

      click(screen.toProductPage)
      assertEquals(ProductDetailActivity::class.java.name, waitForStart().component?.className)
    }
  }

  @Test
  fun aProductDetailThatFailsToLoadShowsRetryAndNoHeart() {
    // Renaming the "detail" key leaves the order without its detail payload. If the text no longer
    // matches the JSON exactly, replace changes nothing and the detail loads normally.
    val noDetail = BackendServer.defaultData.resolve("order_history.json").readText().replace("\"detail\": {\"disable_detail\": false", "\"gone\": {\"disable_detail\": false")
    BackendServer(BackendServer.copyData("order_history", noDetail)).use {
      logIn()
      val binding = FragmentOrderHistoryBinding.bind(openOrderHistory().requireView())
      idleUntil { "Dome tent 4" in visibleTexts(binding.recyclerView) }
      click(binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
      val detail = launch(waitForStart()) as FragmentActivity
      val screen = FragmentOrderHistoryDetailBinding.bind(detail.supportFragmentManager.findFragmentById(android.R.id.content)!!.requireView())
      idleUntil { screen.includedBar.errorView.visibility == View.VISIBLE }
      // The favorites answer (had it been asked for) comes within this time; the heart would send no sales item code.
      repeat(20) { Thread.sleep(50); shadowOf(android.os.Looper.getMainLooper()).idle() }
      assertEquals(View.GONE, screen.heartButton.visibility)
    }
  }

  @Test
  fun emptyHistoryShowsThePlaceholderAndNoGiftHistoryRow() {
    // The test relies on this swapped value making the history come back empty.
    val empty = BackendServer.defaultData.resolve("order_history.json").readText().replace("\"camper@example.com\"", "\"nobody\"")
    BackendServer(BackendServer.copyData("order_history", empty)).use {
      logIn()
      val binding = FragmentOrderHistoryBinding.bind(openOrderHistory().requireView())
      // The layout shows all these views; the loader hides once the orders answer, the gift row's label once the gift history does.
      idleUntil { binding.frameLayout.visibility == View.GONE && binding.textView.visibility == View.GONE }
      assertEquals(View.VISIBLE, binding.placeHolder.visibility)
      assertEquals(View.GONE, binding.pointGiftHistoryContent.visibility)
      // This asserts only that the scroll view is not visible, so either INVISIBLE or GONE passes.
      assertFalse(binding.scrollView.visibility == View.VISIBLE)
    }
  }

  /** Opens MainActivity's My Page tab and its order-history page. */
  private fun openOrderHistory(): OrderHistoryFragment = openMyPagePage(1, OrderHistoryFragment::class.java)


  private fun waitForStart(): Intent {
    var intent: Intent? = null
    // The elvis keeps the first intent found, so a later poll that returns null cannot drop it.
    idleUntil { intent = intent ?: nextStarted(); intent != null }
    return intent!!
  }
}
