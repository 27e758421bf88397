/*
 * Logs an "add_favorite" event through AnalyticsLauncher for a favorite product, with the
 * product's name and code as two string parameters.
 */
package analytics

import tracking.AnalyticsLauncher
import android.os.Bundle
import jp.co.alvador.snowpeak.model.ui.FavoriteProductListItem
import usecase.AddFavoriteTracker
import javax.inject.Inject

class AddFavoriteAnalytics @Inject constructor(
    private val analyticsLauncher: AnalyticsLauncher
) : AddFavoriteTracker {
    override fun trackAddFavorite(favorite: FavoriteProductListItem) {
        analyticsLauncher.logEvent(
            "add_favorite",
            Bundle().apply {
                putString("product_name", favorite.name)
                // The code is sent as its toString text.
                putString("product_code", favorite.code.toString())
            }
        )
    }

    companion object
}
