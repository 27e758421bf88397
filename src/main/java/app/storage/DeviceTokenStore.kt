/*
 * Keeps the push device token, and the times it was refreshed and sent, in the default shared
 * preferences. Each change goes through androidx edit, which applies it asynchronously.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import app.repository.DeviceTokenRepository
import java.util.Date
import jp.co.alvador.snowpeak.model.data.DeviceToken
import jp.co.alvador.snowpeak.model.data.DeviceTokenMetadata

class DeviceTokenStore private constructor(private val preferences: SharedPreferences) : DeviceTokenRepository {
  constructor(context: Context) : this(PreferenceManager.getDefaultSharedPreferences(context))

  override fun saveDeviceToken(deviceToken: DeviceToken) {
    preferences.edit {
      putString("device_token", deviceToken.toString())
    }
  }

  override fun saveDeviceTokenMetadata(metaData: DeviceTokenMetadata) {
    preferences.edit {
      putLong("device_token_refreshed_at", metaData.refreshedAt.time)
      putLong("device_token_sent_at", metaData.sentAt.time)
    }
  }

  /**
   * Absent timestamps default to 0, which Date treats as the epoch, so an unsaved time compares as
   * very old.
   */
  override fun getDeviceTokenMetadata(): DeviceTokenMetadata =
    DeviceTokenMetadata(
      refreshedAt = Date(preferences.getLong("device_token_refreshed_at", 0)),
      sentAt = Date(preferences.getLong("device_token_sent_at", 0)),
    )

  /**
   * Returns null until a token has been saved.
   */
  override fun getDeviceToken(): DeviceToken? =
    preferences.getString(
      "device_token",
      null,
    )?.let(::DeviceToken)
}
