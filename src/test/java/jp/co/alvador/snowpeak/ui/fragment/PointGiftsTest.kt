/*
 * Checks the point-gift screens against a BackendServer: the catalogue with the member's points, a
 * gift's detail and its store button, the fallback when the gift has no SSO link, and the gift
 * history with its detail. Each screen is an activity whose content is one fragment, read by
 * view(); rows are tapped by position through clickRow. Because Robolectric only records started
 * intents, each tap is followed by started or waitForStart, which also checks the target class,
 * and the test launches the next screen from that intent itself.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentPointGiftDetailBinding
import jp.co.alvador.snowpeak.databinding.FragmentPointGiftHistoryDetailBinding
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.click
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.launch
import jp.co.alvador.snowpeak.testing.logIn
import jp.co.alvador.snowpeak.testing.nextStarted
import jp.co.alvador.snowpeak.testing.visibleTexts
import jp.co.alvador.snowpeak.ui.activity.CustomCookieWebViewActivity
import jp.co.alvador.snowpeak.ui.activity.PointGiftActivity
import jp.co.alvador.snowpeak.ui.activity.PointGiftDetailActivity
import jp.co.alvador.snowpeak.ui.activity.PointGiftHistoryDetailActivity
import jp.co.alvador.snowpeak.ui.activity.PointGiftsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The point-gift catalogue and a gift's detail with its online-store button; the gift history. */
@RunWith(RobolectricTestRunner::class)
class PointGiftsTest {
  private val app = RuntimeEnvironment.getApplication()

  @Test
  fun catalogueShowsTheMembersPointsAndAGiftOpensTheStoreThroughSso() {
    BackendServer().use {
      // The second argument is the point balance shown on the catalogue: 1250 comes back as "Your
      // points: 1250 pt".
      val list = launch(PointGiftsActivity.createIntent(app, 1250))
      idleUntil { "Enamel mug" in texts(list) }
      assertTrue("Your points: 1250 pt" in texts(list))

      // Row 0 is the first gift; its detail shows a price of 300 pt.
      clickRow(list, 0)
      val detail = launch(started(PointGiftDetailActivity::class.java))
      idleUntil { "300 pt" in texts(detail) }
      // In this binding the titleText view is the online-store button.
      click(FragmentPointGiftDetailBinding.bind(view(detail)).titleText)

      val web = waitForStart()
      // With a working SSO link, the store page opens in CustomCookieWebViewActivity with the
      // gift's sso_url as pageURL.
      assertEquals(CustomCookieWebViewActivity::class.java.name, web.component?.className)
      assertEquals("https://store.example/point-gift", web.getStringExtra("pageURL"))
    }
  }

  @Test
  fun failedSsoCallOpensTheGiftsOwnStorePage() {
    // Turns the gift's sso_url to null, so the SSO step fails and the app must fall back.
    val gifts = BackendServer.defaultData.resolve("point_gifts.json").readText()
      .replace("\"sso_url\": \"https://store.example/point-gift\"", "\"sso_url\": null")
    BackendServer(BackendServer.copyData("point_gifts", gifts)).use {
      // intentExtras returns a function that fills the extras; it is applied to a bare intent for
      // the detail activity.
      val intent = PointGiftDetailActivity.intentExtras("PG002", true)(Intent(app, PointGiftDetailActivity::class.java))
      val detail = launch(intent)
      idleUntil { "Canvas tote" in texts(detail) }
      click(FragmentPointGiftDetailBinding.bind(view(detail)).titleText)

      // The fallback opens the gift's own store page as the intent's data instead of a web view
      // with a session.
      assertEquals(Uri.parse("https://store.example/gifts/PG002"), waitForStart().data)
    }
  }

  @Test
  fun giftHistoryListsTheMembersGiftsAndADetailLinksToTheGiftPage() {
    BackendServer().use {
      logIn()
      // PointGiftActivity lists the member's gift history and needs the login above.
      val history = launch(Intent(app, PointGiftActivity::class.java))
      idleUntil { "Canvas tote" in texts(history) }
      // The history is paged, so an entry of the second page is not shown until the list is
      // scrolled.
      assertFalse("Candle lantern" in texts(history)) // the second page

      // Row 1 is the Canvas tote entry.
      clickRow(history, 1)
      val detail = launch(started(PointGiftHistoryDetailActivity::class.java))
      idleUntil { "A plain canvas tote bag." in texts(detail) }
      // The detail shows the gift's date, quantity and points as separate texts.
      assertTrue(texts(detail).containsAll(listOf("2025.02.01", "2", "800")))

      click(FragmentPointGiftHistoryDetailBinding.bind(view(detail)).button)
      val gift = started(PointGiftDetailActivity::class.java)
      // The history detail passes the gift's code on to the gift detail.
      assertEquals("PG002", gift.getStringExtra("extra_point_gift_code"))
      // The default given here is true, so reading false proves the extra was set to false: gifts
      // opened from history do not lead on to the store.
      assertFalse(gift.getBooleanExtra("extra_can_navigate_to_store", true))
    }
  }

  @Test
  fun giftHistoryDetailOfAGiftWithAnEmptyImageListShowsTheGiftWithThePlaceholderPicture() {
    // An empty image list instead of null, so the detail must handle a list with no first element.
    val gifts = BackendServer.defaultData.resolve("point_gifts.json").readText()
      .replace("\"image_urls\": null", "\"image_urls\": []")
    BackendServer(BackendServer.copyData("point_gifts", gifts)).use {
      logIn()
      val history = launch(Intent(app, PointGiftActivity::class.java))
      idleUntil { "Canvas tote" in texts(history) }
      clickRow(history, 1)
      val detail = launch(started(PointGiftHistoryDetailActivity::class.java))
      idleUntil { "A plain canvas tote bag." in texts(detail) }
      val avatar = FragmentPointGiftHistoryDetailBinding.bind(view(detail)).avatar
      // With no image to load, the avatar falls back to the placeholder_camp_site drawable.
      idleUntil { avatar.drawable?.let { shadowOf(it).createdFromResId } == jp.co.alvador.snowpeak.R.drawable.placeholder_camp_site }
    }
  }

  /**
   * Every screen here puts one fragment in android.R.id.content; this returns that fragment's
   * view.
   */
  private fun view(activity: android.app.Activity): View =
    (activity as FragmentActivity).supportFragmentManager.findFragmentById(android.R.id.content)!!.requireView()

  private fun texts(activity: android.app.Activity) = visibleTexts(view(activity))

  /**
   * Throws when the row at that position is not bound yet; the callers first wait for a text that
   * only loaded rows show.
   */
  private fun clickRow(activity: android.app.Activity, position: Int) {
    val list = view(activity).findViewById<RecyclerView>(jp.co.alvador.snowpeak.R.id.recyclerView)
    click(list.findViewHolderForAdapterPosition(position)!!.itemView)
  }

  private fun waitForStart(): Intent {
    var intent: Intent? = null
    idleUntil { intent = intent ?: nextStarted(); intent != null }
    return intent!!
  }

  /**
   * Waits for the next started intent and asserts that it targets the given activity class.
   */
  private fun started(type: Class<*>): Intent = waitForStart().also { assertEquals(type.name, it.component?.className) }
}
