/*
 * Exercises MainActivity's My Page tab. Logged in, AccountInfoFragment must show the member
 * number, cache it in CardBarcodeStore, and lay out the banner, points and name; its settings
 * button and point-history row must start their screens. Logged out, the prompt must start login
 * and the sign-up page. An access token that expires after a shortened lifetime must be replaced
 * before the page loads. Each test runs its own BackendServer, and openMyPage waits through
 * openMainTab for the fragment type the tab shows in that login state.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.graphics.Rect
import androidx.fragment.app.Fragment
import app.storage.CardBarcodeStore
import app.storage.SessionTokenStore
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentAccountInfoBinding
import jp.co.alvador.snowpeak.databinding.FragmentMyPageBinding
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.click
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.openMainTab
import jp.co.alvador.snowpeak.testing.logIn
import jp.co.alvador.snowpeak.testing.nextStarted
import jp.co.alvador.snowpeak.testing.visibleTexts
import jp.co.alvador.snowpeak.ui.activity.LoginActivity
import jp.co.alvador.snowpeak.ui.activity.MainActivity
import jp.co.alvador.snowpeak.ui.activity.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The My Page tab (tab 4) and its member info, with the token refresh on expiry. */
@RunWith(RobolectricTestRunner::class)
class MyPageFragmentTest {
  private val app = RuntimeEnvironment.getApplication()
  /**
   * The member number the server returns for MEMBER; tests wait for it on screen as the sign that
   * the member info has loaded.
   */
  private val memberNumber = "2000000000011"

  @Test
  fun loggedInMyPageShowsTheMemberCardAndCachesTheBarcode() {
    BackendServer().use {
      logIn()
      val info = openMyPage<AccountInfoFragment>()

      idleUntil { memberNumber in visibleTexts(info.requireView()) }
      // The cached barcode's number must equal the number shown on the card.
      assertEquals(memberNumber, CardBarcodeStore(app).load().number.toString())
      // The credit-card banner (its placeholder here) keeps a banner's shape, not a square as wide as the screen.
      val banner = FragmentAccountInfoBinding.bind(info.requireView()).creditCardBanner
      // Height must be under half the width: a banner 1000 px wide must be less than 500 px tall.
      assertTrue(banner.height * 2 < banner.width)
      // Below it the member's points and name by the rank scroll into the screen.
      val page = FragmentAccountInfoBinding.bind(info.requireView())
      for ((view, text) in listOf(page.footerSection.captionText to "1250 pt", page.bodySection.rankName.fullNameText to "Yama Hana")) {
        // Asks the scrolling parents to bring the view onto the screen immediately;
        // getGlobalVisibleRect returns true only if some part of it is then visible.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        assertEquals(text, view.text.toString())
        assertTrue(text, view.isShown && view.getGlobalVisibleRect(Rect()))
      }
    }
  }

  @Test
  fun settingsButtonAndPointHistoryRowOpenTheirPages() {
    BackendServer().use {
      logIn()
      val info = openMyPage<AccountInfoFragment>()
      idleUntil { memberNumber in visibleTexts(info.requireView()) }
      // The settings button belongs to the parent My Page fragment's layout, not the account info
      // layout, so the parent's view is bound.
      val settings = FragmentMyPageBinding.bind(info.requireParentFragment().requireView()).imageView
      assertEquals(app.getString(R.string.button_settings), settings.contentDescription)
      click(settings)
      assertEquals(SettingsActivity::class.java.name, nextStarted()?.component?.className)

      // The snow-peak point history row shows its word and opens the history in the web view.
      val row = FragmentAccountInfoBinding.bind(info.requireView()).footerSection.footerLayout
      // Scrolls the row onto the screen first, so the visibility check and the tap reach a row
      // that is actually shown.
      row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
      assertTrue(row.isShown && row.getGlobalVisibleRect(Rect()) && app.getString(R.string.point_history) in visibleTexts(row))
      click(row)
      var web: android.content.Intent? = null
      idleUntil { nextStarted()?.also { web = it } != null }
      assertEquals("https://store.example/member/point-history", web!!.getStringExtra("pageURL"))
    }
  }

  @Test
  fun loggedOutMyPageLeadsToTheLoginFormAndTheSignUpPage() {
    BackendServer().use {
      val prompt = openMyPage<MypagePleaseLoginFragment>()
      // The login button must start LoginActivity, and the sign-up text must then start a VIEW
      // intent for the sign-up URL.
      click(prompt.requireView().findViewById(R.id.buttonLogin))

      assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)

      click(prompt.requireView().findViewById(R.id.signUpTextView))
      var signUp: android.content.Intent? = null
      idleUntil { nextStarted()?.also { signUp = it } != null }
      assertEquals("https://store.example/member/sign-up", signUp!!.dataString)
    }
  }

  @Test
  fun expiredAccessTokenIsRefreshedAndThePageLoads() {
    // The stand-in issues access tokens that live one second.
    val users = BackendServer.defaultData.resolve("users.json").readText().replace("\"expires_in\": 3600", "\"expires_in\": 1")
    BackendServer(BackendServer.copyData("users", users)).use {
      logIn()
      val expired = SessionTokenStore(app).load().accessToken.toString()
      // Sleeping 1.5 s lets the one-second token expire before the tab requests member info.
      Thread.sleep(1500)

      val info = openMyPage<AccountInfoFragment>()
      idleUntil { memberNumber in visibleTexts(info.requireView()) }
      // The page must load, and the stored access token must then differ from the expired one,
      // showing a refresh took place.
      assertNotEquals(expired, SessionTokenStore(app).load().accessToken.toString())
    }
  }

  /** Opens MainActivity's My Page tab and waits for the fragment of type [T] that the tab host picks. */
  private inline fun <reified T : Fragment> openMyPage(): T = openMainTab(R.id.main_bottom_nav_mypage, T::class.java)

}
