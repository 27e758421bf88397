/*
 * Tests the launcher activity in three states: a first run that shows the terms, a later run where
 * FirstActivationStore says the app is activated, and a startup request that fails. Each test
 * launches the manifest's launcher intent against a server. It then checks which activity was
 * started next, what stays on screen and what the store holds.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.view.View
import app.storage.FirstActivationStore
import app.ui.dialog.BarcodeDialogFragment2
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.data.FirstActivation
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.click
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.launch
import jp.co.alvador.snowpeak.testing.nextStarted
import jp.co.alvador.snowpeak.testing.shownDialog
import jp.co.alvador.snowpeak.testing.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The launcher activity, the first-run terms and the startup check. */
@RunWith(RobolectricTestRunner::class)
class StartupActivityTest {
  private val app = RuntimeEnvironment.getApplication()
  private fun launcher() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

  @Test
  fun firstRunShowsTheTermsAndStartSavesTheActivationAndOpensMain() {
    BackendServer().use {
      val activity = launch(launcher())
      val start = activity.findViewById<View>(R.id.summarySubtitle)
      // The label is not visible at first (in the next test it stays INVISIBLE), so it is awaited
      // before the screen's texts are compared.
      idleUntil { start.visibility == View.VISIBLE }

      // The window's visible texts must be exactly these two strings, in this order, with nothing
      // else shown.
      assertEquals(
        listOf(app.getString(R.string.startup_agreement), app.getString(R.string.startup_start)),
        visibleTexts(activity.window.decorView),
      )
      click(start)

      assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
      // A stored value with isNotActivated false shows that tapping start saved the activation.
      assertFalse(FirstActivationStore(app).current().isNotActivated)
    }
  }

  @Test
  fun laterRunGoesStraightToMainWithoutTheTerms() {
    // This is saved before the activity starts, so the launcher finds it when it is created.
    FirstActivationStore(app).save(FirstActivation(false))
    BackendServer().use {
      val activity = launch(launcher())
      var next = nextStarted()
      idleUntil { next != null || nextStarted().also { next = it } != null }

      assertEquals(MainActivity::class.java.name, next?.component?.className)
      assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.summarySubtitle).visibility)
    }
  }

  @Test
  fun failedStartupCheckShowsTheRetryDialog() {
    BackendServer(BackendServer.copyData("startup", "{")).use {
      val activity = launch(launcher())
      // Waits until the dialog under BarcodeDialogFragment2's dialog tag exists, has a view and
      // shows "Retry".
      idleUntil { shownDialog(activity, BarcodeDialogFragment2.getDialogTag())?.view?.let { "Retry" in visibleTexts(it) } == true }

      assertNull(nextStarted())
      // The retry dialog offers no Cancel, and no activity was started while it is showing.
      assertFalse("Cancel" in visibleTexts(shownDialog(activity, BarcodeDialogFragment2.getDialogTag())!!.requireView()))
    }
  }
}
