/*
 * Drives the app's launch path by hand under Robolectric and prints what ends up on screen. A
 * local backend server runs for the whole call, and the manifest's launcher intent is built into a
 * live activity. A polling loop then repeats three steps: drain the main looper, pick up any
 * activity the current one started, and sleep. The most recently launched activity counts as the
 * screen, and its visible texts are printed after a final idle, followed by those of a dialog if
 * one is showing.
 */
package jp.co.alvador.snowpeak.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.visibleTexts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start: does the host's part for the app under Robolectric. It runs the backend stand-in, starts the launcher
 * activity that the manifest names (the app's own Application, as testing/HostApplication), lets it
 * run for a few seconds of real time, follows the activities it starts, and prints what the screen shows: the
 * visible texts of the top activity's view tree and of a shown dialog.
 * Run: mvn -B -q test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false (not part of the test suite).
 */
@RunWith(RobolectricTestRunner::class)
class StartRunner {
  @Test
  fun start() {
    BackendServer().use {
      val app = RuntimeEnvironment.getApplication()
      val launch = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no launcher activity")
      println("== application: ${app.javaClass.superclass.name} (as ${app.javaClass.simpleName})")
      var activity: Activity = launch(launch)
      // The loop runs ten rounds per second of the "start.seconds" system property, which defaults
      // to 5. That gives 5 × 10 = 50 rounds of a 100 ms sleep each, plus the time spent idling.
      repeat(Integer.getInteger("start.seconds", 5) * 10) {
        shadowOf(Looper.getMainLooper()).idle()
        // Only one started intent is taken per round. The newest launched activity replaces the
        // tracked one even if the older one has not finished.
        shadowOf(app).nextStartedActivity?.let { next -> activity = launch(next) }
        Thread.sleep(100)
      }
      shadowOf(Looper.getMainLooper()).idle()
      println("== screen: ${activity.javaClass.simpleName}${if (activity.isFinishing) " (finishing)" else ""}")
      visibleTexts(activity.window.decorView).forEach { println(it) }
      ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
        println("== dialog")
        dialog.window?.decorView?.let { view -> visibleTexts(view).forEach { println(it) } }
      }
    }
  }

  private fun launch(intent: Intent): Activity {
    // An intent without an explicit component fails here on the `!!`. Extras are printed as their
    // keys only, and an intent with no extras prints an empty string.
    println("== start: ${intent.component!!.shortClassName.substringAfterLast('.')} ${intent.extras?.keySet()?.joinToString() ?: ""}")
    return jp.co.alvador.snowpeak.testing.launch(intent)
  }
}
