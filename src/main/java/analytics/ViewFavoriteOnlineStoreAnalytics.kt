/*
 * Logs a "view_favorite_online_store" event with no parameters, passing a Bundle that stays empty
 * because its apply block adds nothing.
 */
package analytics

import tracking.AnalyticsLauncher
import android.os.Bundle
import usecase.ViewFavoriteOnlineStoreTracker
import javax.inject.Inject

class ViewFavoriteOnlineStoreAnalytics @Inject constructor(
    private val analyticsLauncher: AnalyticsLauncher
) : ViewFavoriteOnlineStoreTracker {
    override fun trackViewFavoriteOnlineStore() {
        analyticsLauncher.logEvent(
            "view_favorite_online_store",
            Bundle().apply {

            }
        )
    }

    companion object
}
