/*
 * Handles push messages and device token refreshes. A new token and its refresh time are saved
 * locally, then sent to the server with a blocking call. Messages without a notification are
 * dropped. Without a url entry a plain notification is shown; with one, only http or https links
 * produce a link notification.
 */
package jp.co.alvador.snowpeak.service

import service.BaseMessagingService
import service.NotificationHelper
import app.api.SnowPeakApi2
import app.repository.DeviceTokenRepository

import android.net.Uri

import com.google.firebase.messaging.RemoteMessage

import java.io.IOException
import java.util.Date

import javax.inject.Inject

import timber.log.Timber

import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.data.DeviceToken

class MessagingService : BaseMessagingService() {

  @Inject
  lateinit var apiClient: SnowPeakApi2

  @Inject
  lateinit var deviceTokenRepository: DeviceTokenRepository

  /**
   * Runs before any network call, so the token and refreshedAt are kept even when the upload
   * fails.
   */
  private fun storeToken(token: String) {
    deviceTokenRepository.saveToken(DeviceToken(token))
    deviceTokenRepository.saveMetadata(deviceTokenRepository.getMetadata().copy(refreshedAt = Date()))
  }

  private fun registerToken(token: String) {
    storeToken(token)

    // sync a token to the server
    val call = apiClient.registerDeviceToken(token)
    // execute() blocks this thread; an IOException is only logged, so sentAt stays unchanged.
    try {
      // A non-2xx status returns early and leaves sentAt unchanged.
      if (call.execute().code() !in 200..299) {
        return
      }
      markTokenSynced()
    } catch (e: IOException) {
      Timber.e(e)
    }
  }

  private fun markTokenSynced() {
    deviceTokenRepository.saveMetadata(deviceTokenRepository.getMetadata().copy(sentAt = Date()))
  }

  override fun onMessageReceived(message: RemoteMessage) {
    super.onMessageReceived(message)

    val dataPayload: Map<String, String> = message.data

    val notification = message.notification
    if (notification == null) {
      Timber.e("Received message has no notification.")
      return
    }

    // Missing fields fall back to defaults; for example, a notification with no title shows the
    // app_name string.
    val id = dataPayload["id"] ?: ""
    val defaultTitle = notification.title ?: getString(R.string.app_name)
    val defaultBody = notification.body ?: ""
    val imageUri = notification.imageUrl

    val location: String? = dataPayload["url"]
    if (location == null) {
      NotificationHelper.showNotification(
        context = this,
        id = id,
        title = defaultTitle,
        body = defaultBody,
        imageUri = imageUri
      )
      return
    }
    // Data payload title and body override the notification's, so a data title "Sale" replaces a
    // notification title "News".
    val title: String = dataPayload["title"] ?: defaultTitle
    val body: String = dataPayload["body"] ?: defaultBody
    val deeplink = Uri.parse(location)
    // Any other scheme, including a url with no scheme, shows no notification at all.
    when (deeplink.scheme) {
      "http", "https" -> {
        NotificationHelper.showLinkNotification(
          context = this,
          title = title,
          body = body,
          deeplink = deeplink,
          imageUri = imageUri
        )
      }
      else -> {
        // No-op.
      }
    }
  }

  override fun onNewToken(refreshedToken: String) {
    super.onNewToken(refreshedToken)

    registerToken(refreshedToken)
  }
}
