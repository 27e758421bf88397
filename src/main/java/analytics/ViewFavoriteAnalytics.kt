/*
 * Logs a "view_favorite" event with no parameters; the Bundle stays empty because its apply block
 * adds nothing.
 */
package analytics

import tracking.AnalyticsLauncher
import android.os.Bundle
import usecase.ViewFavoriteTracker
import javax.inject.Inject

class ViewFavoriteAnalytics @Inject constructor(
    private val analyticsLauncher: AnalyticsLauncher
) : ViewFavoriteTracker {
    override fun trackViewFavorite() {
        analyticsLauncher.logEvent(
            "view_favorite",
            Bundle().apply {

            }
        )
    }

    companion object
}
