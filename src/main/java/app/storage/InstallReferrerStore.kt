/*
 * Records whether the install referrer has been processed, as one boolean in a private preferences
 * file.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.repository.InstallReferrerRepository
import jp.co.alvador.snowpeak.model.data.InstallReferrerProcessingState

class InstallReferrerStore(context: Context) : InstallReferrerRepository {
  /**
   * The file is opened lazily, so it is not touched until the first get or set.
   */
  private val prefs: SharedPreferences by lazy {
    context.getSharedPreferences("prefs_install_referrer", Context.MODE_PRIVATE)
  }

  /**
   * A missing flag reads as false.
   */
  override fun get(): InstallReferrerProcessingState =
    InstallReferrerProcessingState.from(
      value = prefs.getBoolean("install_referrer_is_processed", false)
    )

  override fun set(value: InstallReferrerProcessingState) {
    prefs.edit {
      putBoolean("install_referrer_is_processed", value.isProcessed)
    }
  }
}
