/*
 * Turns a Play Store install-referrer broadcast into one analytics event. A processed flag in the
 * referrer store makes later broadcasts no-ops, and that flag is set only after the event has been
 * logged.
 */
package analytics

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.repository.InstallReferrerRepository
import app.storage.InstallReferrerStore
import jp.co.alvador.snowpeak.model.data.InstallReferrerProcessingState
import tracking.AnalyticsLauncher

/**
 * The delegate of receiver/InstallReferrerReceiver: records the referrer of the store's INSTALL_REFERRER broadcast
 * (extra `referrer`, a query string such as `utm_source=a&utm_medium=b`) once, as a `campaign_details` analytics
 * event whose parameters are the referrer's fields plus the whole `referrer`, then marks the referrer processed in
 * InstallReferrerStore. A broadcast without a referrer, or after the first one, records nothing.
 */
class InstallReferrerTracker(private val repository: InstallReferrerRepository? = null) {

  fun onReceive(context: Context, intent: Intent) {
    val store = repository ?: InstallReferrerStore(context)
    val referrer = intent.getStringExtra("referrer")
    if (intent.action != ACTION || referrer.isNullOrEmpty() || store.get().isProcessed) {
      return
    }
    val params = Bundle().apply {
      // Prefixing ? lets Uri read the referrer as a query: utm_source=a&utm_medium=b gives the
      // params utm_source=a and utm_medium=b, and a repeated name keeps only its first value.
      val fields = Uri.parse("?$referrer")
      fields.queryParameterNames.forEach { name -> putString(name, fields.getQueryParameter(name)) }
      putString("referrer", referrer)
    }
    AnalyticsLauncher(context).logEvent("campaign_details", params)
    // Marking comes after logEvent, so an exception while logging leaves the referrer unprocessed
    // for the next broadcast.
    store.set(InstallReferrerProcessingState.PROCESSED)
  }

  companion object {
    const val ACTION = "com.android.vending.INSTALL_REFERRER"
  }
}
