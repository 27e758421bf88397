package analytics

import tracking.AnalyticsLauncher
import android.os.Bundle
import usecase.ViewFavoriteTracker

class ViewFavoriteAnalytics(
    private val analyticsLauncher: AnalyticsLauncher
) : ViewFavoriteTracker {
    override fun trackViewFavorite() {
        // The Bundle is empty; the event carries only its name.
        analyticsLauncher.logEvent(
            "view_favorite",
            Bundle().apply {

            }
        )
    }

    companion object
}
