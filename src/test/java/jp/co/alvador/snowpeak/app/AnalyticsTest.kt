/*
 * Robolectric tests of the analytics side of app start and of the home screen. The first test
 * launches the app's launcher intent against a BackendServer, taps the start view, and checks the
 * exact events logged by that run. The second logs in, opens MainActivity, finds HomeFragment and
 * waits for the survey button to disappear. Both rely on idleUntil polling, because the views
 * change after launch rather than immediately.
 */
package jp.co.alvador.snowpeak.app

import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentHomeBinding
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.click
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.launch
import jp.co.alvador.snowpeak.testing.logIn
import jp.co.alvador.snowpeak.ui.activity.MainActivity
import jp.co.alvador.snowpeak.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Crashlytics' collection switch, events logged through the analytics stand-in, Remote Config's survey flag. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
  private val app = RuntimeEnvironment.getApplication()

  @Test
  fun startTurnsCrashCollectionOnAndTheFirstRunLogsItsEvents() {
    // Off in the manifest; the app's start turns it on.
    assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)

    // Events are recorded as name and params pairs. Noting the size first lets the assertion below
    // see only the events from this launch.
    val events = FirebaseAnalytics.getInstance(app).events
    val before = events.size
    BackendServer().use {
      // The launch intent of the app's own package opens its launcher activity, and
      // summarySubtitle is the view tapped to move past the first screen.
      val start = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).findViewById<View>(R.id.summarySubtitle)
      idleUntil { start.visibility == View.VISIBLE }
      click(start)
    }
    // Both the order and the count matter: one extra or reordered event fails the test.
    assertEquals(listOf("view_first_screen", "accept_terms"), events.drop(before).map { it.first })
  }

  @Test
  fun surveyButtonIsHiddenByTheFlagsDefault() {
    BackendServer().use {
      logIn()
      // Granted before MainActivity launches, so the screen starts with notification permission
      // already held.
      shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
      val main = launch(MainActivity.createIntent(app)) as FragmentActivity
      var home: Fragment? = null
      // HomeFragment may sit at the top level or one level down as a child, so both levels are
      // searched until its view exists.
      idleUntil { home = main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.firstOrNull { it is HomeFragment }; home?.view != null }
      // Shown by the layout; logged in, Remote Config's home_survey_floating_button_enabled_android_v1 (false in
      // R.xml.remote_config_defaults) hides it.
      val survey = FragmentHomeBinding.bind(home!!.requireView()).surveyButton
      // Polls instead of asserting once, so the button can be hidden after the fragment's view has
      // appeared.
      idleUntil { survey.visibility == View.GONE }
    }
  }
}
