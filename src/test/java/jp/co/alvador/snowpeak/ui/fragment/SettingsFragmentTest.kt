/*
 * Robolectric tests drive the settings screen against a local BackendServer, which each test
 * closes through `use` when it ends. Each test logs in, then openSettings launches
 * SettingsActivity and binds the view of its only fragment. The logout test confirms the dialog
 * and waits for the stored access token to empty. It then checks that the logout button is hidden,
 * the card barcode is cleared and the server refuses the old refresh token. The other tests check
 * that a disabled member is signed out just by opening the screen, and that "change account" opens
 * the cookie web view with its URL and cookies.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.content.DialogInterface
import android.view.View
import android.webkit.CookieManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.storage.CardBarcodeStore
import app.storage.SessionTokenStore
import java.net.HttpURLConnection
import java.net.URL
import jp.co.alvador.snowpeak.databinding.FragmentSettingsBinding
import jp.co.alvador.snowpeak.databinding.FragmentWebViewBinding
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.DISABLED_MEMBER
import jp.co.alvador.snowpeak.testing.DISABLED_MEMBER_PASSWORD
import jp.co.alvador.snowpeak.testing.click
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.launch
import jp.co.alvador.snowpeak.testing.logIn
import jp.co.alvador.snowpeak.testing.nextStarted
import jp.co.alvador.snowpeak.ui.activity.CustomCookieWebViewActivity
import jp.co.alvador.snowpeak.ui.activity.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings and logout; the SSO cookie web view that "change account" opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
  private val app = RuntimeEnvironment.getApplication()
  /**
   * A getter, not a stored value, so every read loads the store afresh and the idleUntil polls
   * below see the token change.
   */
  private val tokens get() = SessionTokenStore(app).load()

  private fun openSettings(): FragmentSettingsBinding {
    val activity = launch(SettingsActivity.newIntent(app)) as FragmentActivity
    // single() throws unless the activity holds exactly one fragment, so a second fragment on this
    // screen would fail every test here.
    return FragmentSettingsBinding.bind(activity.supportFragmentManager.fragments.single().requireView())
  }

  @Test
  fun logoutRevokesTheTokenAndClearsTheSession() {
    BackendServer().use { server ->
      logIn()
      // Captured before logout, so the revoked token can be replayed against the server at the
      // end.
      val refreshToken = tokens.refreshToken.toString()
      val settings = openSettings()
      click(settings.buttonLogout)
      (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

      // idleUntil keeps polling until the stored access token is empty, because logout finishes
      // some time after the dialog click and the view checks must wait for it.
      idleUntil { tokens.accessToken.isEmpty() }
      assertEquals(View.GONE, settings.buttonLogout.visibility)
      assertTrue(CardBarcodeStore(app).load().number.isEmpty())
      // The stand-in no longer honours the revoked refresh token.
      val refresh = URL(server.baseUrl + "/v1/token").openConnection() as HttpURLConnection
      refresh.doOutput = true
      refresh.outputStream.use { it.write("grant_type=refresh_token&refresh_token=$refreshToken".toByteArray()) }
      // 400 is Bad Request; a 200 here would mean the refresh token still worked after logout.
      assertEquals(400, refresh.responseCode)
    }
  }

  @Test
  fun disabledAccountIsSignedOutOnOpen() {
    BackendServer().use {
      logIn(DISABLED_MEMBER, DISABLED_MEMBER_PASSWORD)
      val settings = openSettings()

      // No button is pressed: opening the screen alone must clear the disabled member's tokens.
      idleUntil { tokens.accessToken.isEmpty() }
      assertEquals(View.GONE, settings.buttonLogout.visibility)
    }
  }

  @Test
  fun changeAccountOpensTheStorePageWithItsSessionCookies() {
    BackendServer().use {
      logIn()
      click(openSettings().buttonChangeMyAccountInformation)

      var opened: android.content.Intent? = null
      // nextStarted gives the next intent the app started, or null; also copies that intent out of
      // the lambda, so it can be checked and launched once the wait ends.
      idleUntil { nextStarted()?.also { opened = it } != null }
      assertEquals(CustomCookieWebViewActivity::class.java.name, opened!!.component?.className)
      val page = "https://store.example/member/update-customer"
      val web = launch(opened!!) as FragmentActivity
      val webView = FragmentWebViewBinding.bind(web.supportFragmentManager.fragments.single().requireView()).webView

      assertEquals(page, shadowOf(webView).lastLoadedUrl)
      val cookies = CookieManager.getInstance().getCookie(page)
      // The ssi cookie must equal the intent's ssi extra exactly, while dsi only has to be
      // present; the cookie string is passed as the failure message.
      assertTrue(cookies, cookies.contains("ssi=" + opened!!.getStringExtra("ssi")) && cookies.contains("dsi="))
    }
  }
}
