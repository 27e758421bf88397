/*
 * Checks the notification inbox that the Home bell opens and the unread badge on the bottom bar's
 * News item, against a BackendServer. main() writes a session into the app's prefs_session
 * preferences before launching MainActivity, so both the badge fetch and the inbox run as a
 * signed-in member. One test lists the notifications, sees the server record them read, and sees
 * the badge go once the inbox closes; the other breaks the notifications file and expects the
 * error dialog, the empty view and no badge.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.Manifest
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.MessageDialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.URL
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.click
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.launch
import jp.co.alvador.snowpeak.testing.shownDialog
import jp.co.alvador.snowpeak.testing.visibleTexts
import jp.co.alvador.snowpeak.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The notification inbox opened from the Home bell, and the unread badge on the Home tab. */
@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {
  private val app = RuntimeEnvironment.getApplication()

  /** MainActivity on its News (home) tab, signed in with a token that has not expired. */
  private fun main(): FragmentActivity {
    // Writes the session with commit, which returns only after the write, so the values are stored
    // before MainActivity starts; expire_date is now plus 3,600,000 ms, one hour ahead, so the
    // token counts as unexpired.
    app.getSharedPreferences("prefs_session", Context.MODE_PRIVATE).edit()
      .putString("access_token", "token").putString("refresh_token", "refresh")
      .putLong("expire_date", System.currentTimeMillis() + 3_600_000).putString("token_type", "bearer").commit()
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    return launch(MainActivity.createIntent(app)) as FragmentActivity
  }

  /**
   * getBadge returns null when no badge was ever created, and that counts as not shown, the same
   * as a hidden badge.
   */
  private fun FragmentActivity.badgeShown() =
    findViewById<BottomNavigationView>(R.id.bottomNav).getBadge(R.id.main_bottom_nav_news)?.isVisible == true

  /**
   * The inbox is added with its class's simple name as tag; a null view means it is gone or not
   * yet created.
   */
  private fun FragmentActivity.inbox() =
    supportFragmentManager.findFragmentByTag(NotificationsFragment::class.simpleName)?.view

  @Test
  fun bellOpensTheInboxWhichListsAndMarksRead() {
    BackendServer().use { server ->
      val activity = main()
      // Unread notifications on the server put the badge up before the inbox is opened.
      idleUntil { activity.badgeShown() }

      // logoImage is the bell on Home.
      click(activity.findViewById(R.id.logoImage))
      idleUntil { activity.inbox()?.let { "Winter camp opens" in visibleTexts(it) } == true }
      // The five notifications of the stand-in's one page, then the end-of-list footer.
      assertEquals(6, activity.inbox()!!.findViewById<RecyclerView>(R.id.notifications).adapter!!.itemCount)
      // Reads the server's notifications directly; the mark-read request runs in the background,
      // so the poll waits until the server reports last_read_id 5, the newest of the five listed.
      idleUntil { "\"last_read_id\": 5" in URL(server.baseUrl + "/v1/notifications?limit=1").readText() }

      // Back removes the inbox, and the badge check below depends on that fetch.
      activity.onBackPressedDispatcher.onBackPressed()
      idleUntil { activity.inbox() == null }
      // Closing the inbox fetches the badge again: all are read now, so it is hidden.
      idleUntil { !activity.badgeShown() }
    }
  }

  @Test
  fun failedFetchShowsTheMessageDialogAndTheEmptyState() {
    // An unparseable notifications file makes the inbox fetch fail.
    BackendServer(BackendServer.copyData("notifications", "not json")).use {
      val activity = main()
      click(activity.findViewById(R.id.logoImage))
      // The failure is reported through MessageDialogFragment, found by its own tag.
      idleUntil { shownDialog(activity, MessageDialogFragment.getTag()) != null }
      assertTrue(activity.inbox()!!.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE)
      // The same broken file makes the badge fetch fail too, and the badge ends hidden.
      idleUntil { !activity.badgeShown() }
    }
  }
}
