/*
 * Called once for each added favorite, with the list item that was favorited.
 */
package usecase

import jp.co.alvador.snowpeak.model.ui.FavoriteProductListItem

/**
 * Sends the AddFavorite event to analytics.
 */
interface AddFavoriteTracker {
    fun trackAddFavorite(favorite: FavoriteProductListItem)
}
