/*
 * Checks how the answer to the startup request routes the launcher to BlockAppUsageActivity, and
 * what that screen shows. Each test writes its own startup.json into a copied data folder, runs a
 * server on it, launches the launcher activity and follows its hand-over. The maintenance test
 * then rewrites that file while the server runs, so that the next recheck reads the new data.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.app.Activity
import android.view.View
import app.ui.dialog.BarcodeDialogFragment
import app.ui.dialog.MaintenanceDialogFragment
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.click
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.launch
import jp.co.alvador.snowpeak.testing.nextStarted
import jp.co.alvador.snowpeak.testing.shownDialog
import jp.co.alvador.snowpeak.testing.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The startup check blocks the app for a maintenance window or a required version above the app's. */
@RunWith(RobolectricTestRunner::class)
class BlockAppUsageActivityTest {
  private val app = RuntimeEnvironment.getApplication()

  private fun startup(hoursFromNow: Long, androidVersion: Int): String {
    // Times are local date-times without a zone, in ISO form. Example: hoursFromNow = 0 gives a
    // window from one hour ago to one hour ahead, so it is in force now; -5 gives a window that
    // ended four hours ago.
    val time = { hours: Long -> LocalDateTime.now().plusHours(hours).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) }
    return """{"maintenance": {"start_at": "${time(hoursFromNow - 1)}", "end_at": "${time(hoursFromNow + 1)}",
      "message": "Back at noon."}, "required_version": {"android": $androidVersion}}"""
  }

  /** Runs the launcher activity until it hands over to BlockAppUsageActivity, and starts that. */
  private fun blockedScreen(): Activity {
    launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    var next = nextStarted()
    // next is read once before waiting so an intent started during launch is not missed. The
    // `also` keeps the first non-null result, because each nextStarted call removes the intent it
    // returns.
    idleUntil { next != null || nextStarted().also { next = it } != null }
    assertEquals(BlockAppUsageActivity::class.java.name, next!!.component!!.className)
    return launch(next!!)
  }

  @Test
  fun maintenanceWindowShowsItsMessageAndTheRecheckReturnsToStartOnceItEnds() {
    val data = BackendServer.copyData("startup", startup(hoursFromNow = 0, androidVersion = 1))
    BackendServer(data).use {
      val activity = blockedScreen()
      val dialog = shownDialog(activity, MaintenanceDialogFragment.getTag())!!
      assertTrue(visibleTexts(dialog.requireView()).contains("Back at noon."))

      // The recheck is off while a check runs, and on again once a check fails, for another try.
      val recheck = dialog.requireView().findViewById<View>(R.id.positiveButton)
      // An unparsable body makes the next check fail, which is the case that turns the button back
      // on.
      File(data, "startup.json").writeText("{")
      click(recheck)
      // This is asserted right after the click, before any idling, so the disabled state is seen
      // while the check is still running.
      assertFalse(recheck.isEnabled)
      idleUntil { recheck.isEnabled }

      // The window now lies in the past and the required version stays at 1, so this check lets
      // the app through.
      File(data, "startup.json").writeText(startup(hoursFromNow = -5, androidVersion = 1))
      click(recheck)
      var next = nextStarted()
      idleUntil { next != null || nextStarted().also { next = it } != null }

      assertEquals(StartupActivity::class.java.name, next!!.component!!.className)
    }
  }

  @Test
  fun requiredVersionAboveTheAppsShowsTheUpdateDialog() {
    // A required version of 999 combined with a window in the past leaves only the version check
    // to block the app.
    BackendServer(BackendServer.copyData("startup", startup(hoursFromNow = -5, androidVersion = 999))).use {
      val activity = blockedScreen()
      // The update message is looked up under BarcodeDialogFragment's tag.
      val dialog = shownDialog(activity, BarcodeDialogFragment.getTag())!!

      assertTrue(visibleTexts(dialog.requireView()).contains(app.getString(R.string.label_update_required_message)))
    }
  }
}
