/*
 * Handles install referrer broadcasts by running the base receiver first. It then passes the
 * intent to an analytics tracker, but only while the stored referrer is not yet marked processed.
 */
package jp.co.alvador.snowpeak.receiver

import receiver.BaseInstallReferrerReceiver
import analytics.InstallReferrerTracker
import app.repository.InstallReferrerRepository as ReferrerRepository

import android.content.Context
import android.content.Intent

import javax.inject.Inject

class InstallReferrerReceiver : BaseInstallReferrerReceiver() {
  @Inject
  lateinit var repository: ReferrerRepository

  private val installReferrerDelegate = InstallReferrerTracker()

  override fun onReceive(context: Context, intent: Intent?) {
    super.onReceive(context, intent)
    // repository is lateinit, so it must be injected by this point or reading it throws; a null
    // intent skips the tracker.
    if (intent != null && !repository.getReferrer().isProcessed) {
      installReferrerDelegate.onReceive(context, intent)
    }
  }
}
