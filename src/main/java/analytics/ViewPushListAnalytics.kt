/*
 * Logs a "view_pushlist" event with an empty Bundle, and no parameters, on every execute call.
 */
package analytics

import tracking.AnalyticsLauncher
import android.os.Bundle
import usecase.ViewPushListTracker
import javax.inject.Inject

class ViewPushListAnalytics @Inject constructor(
    private val analyticsLauncher: AnalyticsLauncher
) : ViewPushListTracker {
    override fun execute() {
        analyticsLauncher.logEvent("view_pushlist", Bundle())
    }

    companion object
}
