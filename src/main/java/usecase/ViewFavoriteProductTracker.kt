/*
 * Receives the whole favorite list item for the product being viewed.
 */
package usecase

import jp.co.alvador.snowpeak.model.ui.FavoriteProductListItem

/**
 * Sends the ViewFavoriteProduct event to analytics.
 */
interface ViewFavoriteProductTracker {
    fun trackViewFavoriteProduct(favorite: FavoriteProductListItem)
}
