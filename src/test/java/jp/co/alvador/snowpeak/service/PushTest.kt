/*
 * Robolectric tests of push handling, device token storage and sending, and install-referrer
 * recording. The push helper delivers a RECEIVE intent to MessagingService on a separate thread
 * and joins it, so notifications exist when it returns. The token tests check DeviceTokenStore and
 * the backend's stored tokens, and the referrer test counts campaign_details events from before
 * and after.
 */
package jp.co.alvador.snowpeak.service

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import app.storage.DeviceTokenStore
import app.storage.InstallReferrerStore
import com.google.firebase.analytics.FirebaseAnalytics
import java.net.URL
import java.util.Date
import kotlin.concurrent.thread
import jp.co.alvador.snowpeak.model.data.DeviceToken
import jp.co.alvador.snowpeak.model.data.DeviceTokenMetadata
import jp.co.alvador.snowpeak.receiver.InstallReferrerReceiver
import jp.co.alvador.snowpeak.testing.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push notifications, the device token and its resend, the install referrer. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
  private val app = RuntimeEnvironment.getApplication()
  /**
   * Held as a string and compared with the class name of each intent's component.
   */
  private val STARTUP = "jp.co.alvador.snowpeak.ui.activity.StartupActivity"
  /**
   * A getter, so each use reads the notifications posted so far.
   */
  private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

  private fun push(vararg data: Pair<String, String>) {
    // Without this grant, notify would throw SecurityException, NotificationHelper would catch it,
    // and no notification would appear.
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    val bundle = Bundle().apply {
      putString("gcm.n.e", "1")
      // These defaults are set before the data pairs, so a pair with the same key replaces them.
      // For example, "title" to "Sale" makes the second push's title Sale instead of Notice.
      putString("gcm.n.title", "Notice")
      putString("gcm.n.body", "Notice body")
      data.forEach { (key, value) -> putString(key, value) }
    }
    // As Play services delivers it: the RECEIVE intent, which the service handles on its worker thread.
    val service = Robolectric.buildService(MessagingService::class.java).create().get()
    // Run off the main thread because NotificationHelper blocks on the image load. join waits
    // until the notification has been posted.
    thread { service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(bundle)) }.join()
  }

  /**
   * Reads the backend's list of stored Android tokens as raw text, which the tests search for a
   * quoted token.
   */
  private fun storedTokens(server: BackendServer) = URL(server.baseUrl + "/v1/device-tokens/android").readText()

  @Test
  fun pushesShowNotificationsThatOpenStartupWithTheirExtras() {
    push("id" to "7")
    push("id" to "8", "url" to "https://example.com/news/8", "title" to "Sale", "body" to "Today only")

    // false sorts before true, so the intent that has a url comes first and destructures into
    // link, and the other into plain.
    val (link, plain) = notifications.map { shadowOf(it.contentIntent).savedIntent }.sortedBy { !it.hasExtra("url") }
    assertEquals(STARTUP, plain.component?.className)
    assertEquals("7", plain.getStringExtra("id"))
    assertEquals("Notice", plain.getStringExtra("title"))
    assertEquals(STARTUP, link.component?.className)
    assertEquals("https://example.com/news/8", link.getStringExtra("url"))
    assertEquals(listOf("Notice", "Sale"), notifications.map { shadowOf(it).contentTitle.toString() }.sorted())
  }

  @Test
  fun pushWithAnImageShowsItsPicture() {
    BackendServer().use { server ->
      push("id" to "10", "gcm.n.image" to server.baseUrl + "/media/T-100.png")

      val notification = notifications.single()
      // BigPictureStyle puts the decoded image under EXTRA_PICTURE, and setLargeIcon sets the same
      // bitmap as the large icon.
      assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap::class.java))
      assertNotNull(notification.getLargeIcon())
    }
  }

  @Test
  fun pushWithNonHttpUrlShowsNothing() {
    // A url that is not http must stop the push entirely, so no notification is posted.
    push("id" to "9", "url" to "intent://example/#Intent;end")

    assertTrue(notifications.isEmpty())
  }

  @Test
  fun newTokenIsSavedAndPosted() {
    BackendServer().use { server ->
      Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("token-1")

      val store = DeviceTokenStore(app)
      assertEquals("token-1", store.getDeviceToken().toString())
      // sentAt being no earlier than refreshedAt shows that the send was recorded after the token
      // refresh.
      assertFalse(store.current().sentAt < store.current().refreshedAt)
      assertTrue(storedTokens(server).contains("\"token-1\""))
    }
  }

  @Test
  fun tokenRefreshedAfterItsSendIsResent() {
    BackendServer().use { server ->
      val store = DeviceTokenStore(app)
      store.saveToken(DeviceToken("token-2"))
      // A sentAt of time zero is earlier than refreshedAt, which marks the token as not yet sent
      // and so due for a resend.
      store.saveMetadata(DeviceTokenMetadata(refreshedAt = Date(), sentAt = Date(0)))

      // JobIntentService keeps its enqueuer per class for the process, so under Robolectric (a new application per
      // test) the scheduled job lands in an earlier test's scheduler; the job's work is run here as the system would.
      ResendTokenService.enqueue(app)
      val service = Robolectric.buildService(ResendTokenService::class.java).create().get()
      // onHandleWork is protected, so it is reached through reflection and called with an empty
      // Intent.
      ResendTokenService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
        .apply { isAccessible = true }.invoke(service, Intent())

      assertFalse(store.current().sentAt < store.current().refreshedAt)
      assertTrue(storedTokens(server).contains("\"token-2\""))
    }
  }

  @Test
  fun installReferrerIsRecordedOnce() {
    val events = FirebaseAnalytics.getInstance(app).events
    // Counting the events that existed before lets the test check only the referrers sent here.
    val before = events.count { it.first == "campaign_details" }
    fun referrer(value: String) = InstallReferrerReceiver().onReceive(
      app, Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", value)
    )

    referrer("utm_source=store&utm_medium=banner")
    // The second referrer arrives after one has been recorded, so it must be ignored.
    referrer("utm_source=other")

    val recorded = events.filter { it.first == "campaign_details" }.drop(before)
    // Only the first referrer's utm_source, store, appears, which proves the one-time rule.
    assertEquals(listOf("store"), recorded.map { it.second?.getString("utm_source") })
    assertTrue(InstallReferrerStore(app).get().isProcessed)
  }
}
