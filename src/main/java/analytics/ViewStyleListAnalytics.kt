/*
 * Logs a "view_style_list" event whose only parameter is the viewed category's name, as a string.
 */
package analytics

import tracking.AnalyticsLauncher
import android.os.Bundle
import usecase.ViewStyleListTracker
import javax.inject.Inject

class ViewStyleListAnalytics @Inject constructor(
    private val analyticsLauncher: AnalyticsLauncher
) : ViewStyleListTracker {
    override fun trackViewStyleList(categoryName: String) {
        analyticsLauncher.logEvent(
            "view_style_list",
            Bundle().apply {
                putString("category_name", categoryName)
            }
        )
    }

    companion object
}
