/*
 * Tests LoginActivity's form against a BackendServer. A good login must finish with RESULT_OK,
 * report success and store both tokens. Wrong credentials or no server must show
 * ErrorDialogFragment2 without finishing, the login button must stay disabled until both fields
 * have text, and the forgot-password control must open the URL given by the server's login info.
 * openLogin yields the activity with its bound form, and tokens reads SessionTokenStore afresh on
 * each access.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.app.Activity
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.inputmethod.EditorInfo
import app.storage.SessionTokenStore
import androidx.fragment.app.FragmentActivity
import app.ui.dialog.ErrorDialogFragment2
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.MEMBER
import jp.co.alvador.snowpeak.testing.MEMBER_PASSWORD
import jp.co.alvador.snowpeak.testing.click
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.nextStarted
import jp.co.alvador.snowpeak.testing.openLogin
import jp.co.alvador.snowpeak.testing.shownDialog
import jp.co.alvador.snowpeak.testing.submitLogin
import jp.co.alvador.snowpeak.testing.visibleTexts
import jp.co.alvador.snowpeak.testing.windowY
import jp.co.alvador.snowpeak.ui.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The native login form against the stand-in's /v1/token and /v1/login_info. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
  /**
   * A getter rather than a stored value, so each read loads the store again and sees what the
   * login has saved by then.
   */
  private val tokens get() = SessionTokenStore(RuntimeEnvironment.getApplication()).load()

  @Test
  fun loginSavesTheTokenSetAndReturnsSuccess() {
    BackendServer().use {
      val (activity, form) = openLogin()
      // With both fields still empty, the button must be disabled.
      assertFalse(form.buttonLogin.isEnabled)

      submitLogin(form, MEMBER, MEMBER_PASSWORD)
      idleUntil { activity.isFinishing }

      assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
      assertTrue(LoginActivity.isLoginSucceeded(shadowOf(activity).resultIntent))
      assertTrue(tokens.accessToken.isNotEmpty() && tokens.refreshToken.isNotEmpty())
    }
  }

  @Test
  fun fieldsInScreenOrderTakeTheEmailThenTheHiddenPasswordAndGoLogsIn() {
    BackendServer().use {
      val (activity, form) = openLogin()
      // Sorting by window Y checks the order a user sees rather than the binding's names: the
      // upper field must hint email, the lower must hint password and sit above the login button.
      val fields = listOf(form.usernameField, form.passwordField).sortedBy(::windowY)
      assertEquals(listOf(R.string.login_email, R.string.login_password).map(activity::getString), fields.map { it.hint.toString() })
      assertTrue(windowY(fields[1]) < windowY(form.buttonLogin))
      fields[0].setText(MEMBER)
      fields[1].setText(MEMBER_PASSWORD)
      assertTrue(fields[1].transformationMethod is PasswordTransformationMethod)

      // The GO editor action on the password field must log in just as the button does.
      fields[1].onEditorAction(EditorInfo.IME_ACTION_GO)
      idleUntil { activity.isFinishing }
      assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
  }

  @Test
  fun wrongPasswordShowsTheCredentialsDialogAndSavesNothing() {
    BackendServer().use {
      val (activity, form) = openLogin()
      submitLogin(form, MEMBER, "not-the-password")

      idleUntil { shownDialog(activity, ErrorDialogFragment2.TAG) != null }
      assertTrue(dialogTexts(activity).contains(activity.getString(R.string.http_401_error_title)))
      assertFalse(activity.isFinishing)
      // The access token must stay empty after a failed login, showing that nothing was saved.
      assertTrue(tokens.accessToken.isEmpty())
    }
  }

  @Test
  fun emptyPasswordKeepsLoginDisabled() {
    BackendServer().use {
      val (_, form) = openLogin()
      // Email alone keeps the button disabled; it enables only once the password is filled too.
      form.usernameField.setText(MEMBER)
      assertFalse(form.buttonLogin.isEnabled)
      form.passwordField.setText(MEMBER_PASSWORD)
      assertTrue(form.buttonLogin.isEnabled)
    }
  }

  @Test
  fun forgotPasswordOpensTheLinkFromLoginInfo() {
    BackendServer().use {
      val (_, form) = openLogin()
      // Taps the form's submitButton, which must start a VIEW intent for the forgot-password URL
      // from login info.
      click(form.submitButton)

      var opened: android.content.Intent? = null
      idleUntil { nextStarted()?.also { opened = it } != null }
      assertEquals(Uri.parse("https://store.example/member/forgot-password"), opened!!.data)
    }
  }

  @Test
  fun networkErrorShowsTheNetworkDialog() {
    // use closes the server as soon as openLogin returns, while the activity and form stay usable
    // for the request that follows.
    val (activity, form) = BackendServer().use { openLogin() }
    // The stand-in has stopped: the form's request finds nothing listening.
    submitLogin(form, MEMBER, MEMBER_PASSWORD)

    idleUntil { shownDialog(activity, ErrorDialogFragment2.TAG) != null }
    assertTrue(dialogTexts(activity).contains(activity.getString(R.string.error_network_title)))
    assertFalse(activity.isFinishing)
  }

  /**
   * Reads texts from the dialog's own window decor view, because a dialog is drawn in a separate
   * window outside the activity's view tree.
   */
  private fun dialogTexts(activity: FragmentActivity) =
    visibleTexts(shownDialog(activity, ErrorDialogFragment2.TAG)!!.requireDialog().window!!.decorView)
}
