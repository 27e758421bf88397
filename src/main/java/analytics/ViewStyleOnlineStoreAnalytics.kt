/*
 * Logs a "view_style_online_store" event whose only parameter is the store URL, passed as a string
 * unchanged.
 */
package analytics

import tracking.AnalyticsLauncher
import android.os.Bundle
import usecase.ViewStyleOnlineStoreTracker
import javax.inject.Inject

class ViewStyleOnlineStoreAnalytics @Inject constructor(
    private val analyticsLauncher: AnalyticsLauncher
) : ViewStyleOnlineStoreTracker {
    override fun trackViewStyleOnlineStore(storeUrl: String) {
        analyticsLauncher.logEvent(
            "view_style_online_store",
            Bundle().apply {
                putString("store_url", storeUrl)
            }
        )
    }

    companion object
}
