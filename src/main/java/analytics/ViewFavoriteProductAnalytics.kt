/*
 * Logs a "view_favorite_product" event with the product's name and its code's toString text as
 * string parameters. It uses the same keys as the add_favorite event.
 */
package analytics

import tracking.AnalyticsLauncher
import android.os.Bundle
import jp.co.alvador.snowpeak.model.ui.FavoriteProductListItem
import usecase.ViewFavoriteProductTracker
import javax.inject.Inject

class ViewFavoriteProductAnalytics @Inject constructor(
    private val analyticsLauncher: AnalyticsLauncher
) : ViewFavoriteProductTracker {
    override fun trackViewFavoriteProduct(favorite: FavoriteProductListItem) {
        analyticsLauncher.logEvent(
            "view_favorite_product",
            Bundle().apply {
                putString("product_name", favorite.name)
                putString("product_code", favorite.code.toString())
            }
        )
    }

    companion object
}
