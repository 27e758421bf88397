/*
 * Logs a "view_pushlist_open" event with the opened URL, unchanged, under the
 * view_pushlist_open_url key.
 */
package analytics

import tracking.AnalyticsLauncher
import android.os.Bundle
import usecase.ViewPushListOpenTracker
import javax.inject.Inject

class ViewPushListOpenAnalytics @Inject constructor(
    private val analyticsLauncher: AnalyticsLauncher
) : ViewPushListOpenTracker {
    override fun trackViewPushListOpen(url: String) {
        analyticsLauncher.logEvent(
            "view_pushlist_open",
            Bundle().apply {
                putString("view_pushlist_open_url", url)
            }
        )
    }

    companion object
}
