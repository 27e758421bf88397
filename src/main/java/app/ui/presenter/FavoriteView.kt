/*
 * Declares what the favorites screen does for its presenter: a progress bar and a loading
 * indicator, each with its hide, the list with its item count and total price, the empty view,
 * each row's favorite state, and the product detail, cart and registration error.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.api.error.FavoriteRegistrationException.FavoriteRegistrationError
import jp.co.alvador.snowpeak.model.api.FavoriteUrl
import jp.co.alvador.snowpeak.model.ui.FavoriteProductListItem

/**
 * The favorites list screen as its presenter drives it.
 */
interface FavoriteView {
    fun setupViews()

    fun showProgressBar()

    fun hideProgressBar()

    fun showLoading()

    fun hideLoading()

    fun showFavorites(favorites: List<FavoriteProductListItem>, itemCount: Int, totalPrice: Int)

    fun hideFavorites()

    fun showEmptyView()

    fun hideEmptyView()

    fun reloadFavorites()

    fun markAsFavorite(item: FavoriteProductListItem)

    /**
     * Updates a single row by its position, unlike markAsFavorite, which takes only the item.
     */
    fun setFavoriteStateAt(item: FavoriteProductListItem, position: Int)

    fun openProductDetail(favorite: FavoriteProductListItem)

    /**
     * Opens the online-store cart with the SSO cookies of the URL.
     */
    fun openUrl(favoriteUrl: FavoriteUrl)

    fun showRegistrationError(reason: FavoriteRegistrationError)
}
