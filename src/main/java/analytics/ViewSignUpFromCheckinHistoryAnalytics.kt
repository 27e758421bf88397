/*
 * Logs a "view_sign_up_from_checkin_history" event with an empty Bundle, and no parameters, on
 * every execute call.
 */
package analytics

import tracking.AnalyticsLauncher
import android.os.Bundle
import usecase.ViewSignUpFromCheckinHistoryTracker
import javax.inject.Inject

class ViewSignUpFromCheckinHistoryAnalytics @Inject constructor(
    private val analyticsLauncher: AnalyticsLauncher
) : ViewSignUpFromCheckinHistoryTracker {
    override fun execute() {
        analyticsLauncher.logEvent("view_sign_up_from_checkin_history", Bundle())
    }

    companion object
}
