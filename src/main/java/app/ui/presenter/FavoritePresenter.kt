/*
 * Declares the favorites list's presenter events: lifecycle calls, the refresh and cart buttons, a
 * row tap and the heart toggles.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.FavoriteProductListItem

/**
 * Presenter of the favorites list (FavoriteFragment), driven by the screen's lifecycle, its
 * refresh and cart buttons and the rows' taps and heart toggles.
 */
interface FavoritePresenter {
    /**
     * Called once per fragment instance; isFirstLaunch is false when the screen is restored.
     */
    fun initialize(isFirstLaunch: Boolean)

    fun start()

    fun onResume()

    fun onPause()

    fun onDestroy()

    fun refresh()

    fun onCartClick()

    fun onFavoriteItemClick(favorite: FavoriteProductListItem)

    /**
     * register carries the row's position as well as the item, while unregister carries only the
     * item.
     */
    fun register(favorite: FavoriteProductListItem, position: Int)

    fun unregister(favorite: FavoriteProductListItem)
}
