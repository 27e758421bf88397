package analytics

import tracking.AnalyticsLauncher
import android.os.Bundle
import usecase.ViewPushListOpenTracker

class ViewPushListOpenAnalytics(
    private val analyticsLauncher: AnalyticsLauncher
) : ViewPushListOpenTracker {
    override fun trackViewPushListOpen(url: String) {
        analyticsLauncher.logEvent(
            "view_pushlist_open",
            Bundle().apply {
                // This key repeats the event name prefix, unlike the plain url key elsewhere.
                putString("view_pushlist_open_url", url)
            }
        )
    }

    companion object
}
