/*
 * Both public entry points build the Intent that StartupActivity should receive and hand it to
 * show. show then runs every step in this order: load the optional picture, make sure the channel
 * exists, take a fresh id, wrap the intent in a PendingIntent that uses that id as its request
 * code, build the notification and post it. The only shared state is the nextId counter. It is
 * atomic, so concurrent pushes never get the same id. The image load blocks the calling thread
 * until it succeeds or fails.
 */
package service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.ui.activity.StartupActivity
import timber.log.Timber

/**
 * Shows the push notifications of MessagingService. A tap opens StartupActivity with the push's extras (`id`, `title`,
 * `body`, and `url` for a link), which logs the open and goes on to MainActivity (with the url when there is one).
 * The image of a push (its URL) is fetched with Glide on the calling thread (MessagingService's worker thread) and
 * shown as the large icon and the expanded picture; a push without one, or whose image fails to load, shows its text.
 */
object NotificationHelper {
  const val CHANNEL_ID = "push"

  /**
   * Seeded from the clock in seconds and masked to 24 bits. For example, 16,777,221 seconds masks
   * to 5, so the first push gets id 6. Because the seed stays under 2^24, about two billion
   * increments are left before the Int wraps.
   */
  private val nextId = java.util.concurrent.atomic.AtomicInteger((System.currentTimeMillis() / 1000 and 0xffffff).toInt())

  /**
   * The plain push gets its Intent from StartupActivity.newIntent, which receives the id. The link
   * push below builds its Intent by hand and puts no id extra on it.
   */
  fun showNotification(context: Context, id: String, title: String, body: String, imageUri: Uri?) =
    show(context, title, body, StartupActivity.newIntent(context, id, title, body), imageUri)

  fun showLinkNotification(context: Context, title: String, body: String, deeplink: Uri, imageUri: Uri?) =
    show(
      context, title, body,
      Intent(context, StartupActivity::class.java)
        .putExtra("title", title)
        .putExtra("body", body)
        .putExtra("url", deeplink.toString()),
      imageUri
    )

  private fun show(context: Context, title: String, body: String, intent: Intent, imageUri: Uri?) {
    val picture: Bitmap? = imageUri?.let {
      try {
        // Waits until Glide has decoded the image or failed. Any failure leaves picture null,
        // which selects BigTextStyle and no large icon below.
        Glide.with(context).asBitmap().load(it).submit().get()
      } catch (e: Exception) {
        Timber.e(e)
        null
      }
    }
    val manager = NotificationManagerCompat.from(context)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Creating a channel that already exists only updates its name, so calling this on every
      // push keeps the importance the user chose.
      manager.createNotificationChannel(
        NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
      )
    }
    // Each push gets its own id and request code, so a newer push neither replaces an older one nor its extras.
    val notificationId = nextId.incrementAndGet()
    // NEW_TASK lets the activity start from the notification, outside any existing task. CLEAR_TOP
    // removes the activities above an existing StartupActivity in that task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    // Since API 31 every PendingIntent must state whether it is mutable. UPDATE_CURRENT would only
    // matter if a request code repeated, and the unique notificationId prevents that.
    val pendingIntent = PendingIntent.getActivity(
      context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val notification = NotificationCompat.Builder(context, CHANNEL_ID)
      .setSmallIcon(R.drawable.n3_notification)
      .setContentTitle(title)
      .setContentText(body)
      .setStyle(
        if (picture == null) NotificationCompat.BigTextStyle().bigText(body)
        else NotificationCompat.BigPictureStyle().bigPicture(picture)
      )
      .setLargeIcon(picture)
      .setAutoCancel(true)
      .setContentIntent(pendingIntent)
      .build()
    try {
      manager.notify(notificationId, notification)
    } catch (e: SecurityException) {
      // POST_NOTIFICATIONS not granted (API 33+): nothing is shown.
      Timber.e(e)
    }
  }
}
