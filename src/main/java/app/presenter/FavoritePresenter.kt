package app.presenter

import app.ui.presenter.FavoriteView
import app.usecase.FavoriteDeleteUseCase
import app.usecase.FavoriteFirebaseUseCase
import app.usecase.FavoriteItemClickFirebaseUseCase
import app.usecase.FavoritePutFirebaseUseCase
import app.usecase.FavoritePutUseCase
import app.usecase.FavoriteSsoUrlUseCase
import app.usecase.FavoriteUseCase
import app.usecase.FavoriteViewOnlineStoreUseCase
import app.usecase.TokenUseCase
import jp.co.alvador.snowpeak.api.error.FavoriteRegistrationException
import jp.co.alvador.snowpeak.model.api.FavoriteUrl
import jp.co.alvador.snowpeak.model.api.Favorites
import jp.co.alvador.snowpeak.model.api.toFavoriteProductListItem
import jp.co.alvador.snowpeak.model.data.isInvalid
import jp.co.alvador.snowpeak.model.ui.FavoriteProductListItem
import java.io.IOException

/**
 * Every request is added to disposables, which onPause and onDestroy act on.
 */
class FavoritePresenter(
    private val view: FavoriteView,
    private val favoriteUseCase: FavoriteUseCase,
    private val tokenUseCase: TokenUseCase,
    private val favoriteFirebaseUseCase: FavoriteFirebaseUseCase,
    private val favoriteItemClickFirebaseUseCase: FavoriteItemClickFirebaseUseCase,
    private val favoritePutUseCase: FavoritePutUseCase,
    private val favoritePutFirebaseUseCase: FavoritePutFirebaseUseCase,
    private val favoriteDeleteUseCase: FavoriteDeleteUseCase,
    private val favoriteSsoUrlUseCase: FavoriteSsoUrlUseCase,
    private val favoriteViewOnlineStoreUseCase: FavoriteViewOnlineStoreUseCase
) : app.ui.presenter.FavoritePresenter {

    private val disposables = c8.a_2()

    /**
     * Only FavoriteRegistrationException changes the view. Any other failure leaves the screen as
     * it is.
     */
    private fun handlePutError(throwable: Throwable) {
        Rb.a_2.a.c(throwable)

        when (throwable) {
            is FavoriteRegistrationException -> {
                val error = throwable.error
                Rb.a_2.a.b(error.toString())
                view.showRegistrationError(error)
            }
            else -> { /* noop */ }
        }
    }

    private fun handlePutSuccess(item: FavoriteProductListItem) {
        view.removeFavorite(item)
        view.notifyUpdateFinished()
        // The tracked copy has isFavorite = true. The item passed in is unchanged.
        favoritePutFirebaseUseCase.track(item.copy(isFavorite = true))
    }

    /**
     * The error path redraws the row and ends the update just like success, so the list never
     * waits on a failed delete.
     */
    private fun handleDeleteError(
        item: FavoriteProductListItem,
        position: Int,
        throwable: Throwable
    ) {
        Rb.a_2.a.c(throwable)
        view.updateFavorite(item, position)
        view.notifyUpdateFinished()
    }

    private fun handleDeleteSuccess(item: FavoriteProductListItem, position: Int) {
        view.updateFavorite(item, position)
        view.notifyUpdateFinished()
    }

    private fun hideProgress() {
        view.hideLoading()
    }

    private fun handleLoadError(throwable: Throwable) {
        view.hideRefreshing()
        view.showEmpty()
        view.showList()
        Rb.a_2.a.c(throwable)
    }

    /**
     * Only IOException becomes a Failure URL. Any other throwable is rethrown from the error
     * callback.
     */
    private fun handleSsoUrlError(throwable: Throwable) {
        Rb.a_2.a.c(throwable)
        when (throwable) {
            is IOException -> view.openSsoUrl(FavoriteUrl.Failure)
            else -> throw throwable
        }
    }

    private fun handleSsoUrl(response: Mb.K<*>) {
        // When response.e() is false the view gets Failure. Otherwise response.a() is cast to
        // FavoriteUrl, and any other type throws ClassCastException.
        val result = when {
            response.e() -> response.a() as FavoriteUrl
            else -> FavoriteUrl.Failure
        }
        view.openSsoUrl(result)
    }

    private fun showFavorites(favorites: Favorites) {
        // An empty result clears the list and shows the empty state. Both branches end with
        // finishRefresh.
        when {
            favorites.items.isEmpty() -> {
                view.clearList()
                view.showEmpty()
            }
            else -> {
                val items = favorites.items.map { it.toFavoriteProductListItem() }
                // The count and total come from the raw items. For example, prices with tax of
                // 1000 and 2500 give 2 and 3500.
                view.showFavorites(
                    items,
                    favorites.items.size,
                    favorites.items.sumOf { it.priceWithTax })
                view.showList()
            }
        }

        view.finishRefresh()
    }

    /**
     * Shows the full-screen loading view on subscription only when the load asked for it.
     */
    private inner class SubscribeHandler(
        private val needLoadingView: Boolean
    ) : e8.e_2<c8.c_2> {
        override fun a(t: c8.c_2) {
            if (needLoadingView) {
                view.showLoading()
            }
        }
    }

    private fun loadFavorites(needLoadingView: Boolean = true) {
        val token = tokenUseCase.currentToken()
        // Without a valid token no request is made. The screen shows the empty state and stops the
        // refresh indicator.
        if (token.isInvalid()) {
            view.showEmpty()
            view.showList()
            view.hideRefreshing()
            return
        }

        s8.a_2.a(
            s8.d_2.e(
                favoriteUseCase.load()
                    .y(x8.a_2.b())
                    .u(a8.b_2.d())
                    .i(SubscribeHandler(needLoadingView))
                    .f { hideProgress() },
                { handleLoadError(it) },
                { showFavorites(it) }
            ),
            disposables
        )
    }

    /**
     * Refresh passes false, so the full-screen loading view is not shown on top of the refresh
     * indicator.
     */
    override fun onRefresh() = loadFavorites(false)

    override fun onBackPressed() = view.close()

    override fun onPutFavorite(favorite: FavoriteProductListItem) {
        s8.a_2.a(
            s8.d_2.d(
                favoritePutUseCase.put(favorite.salesItemCode)
                    .p(x8.a_2.b())
                    .k(a8.b_2.d()),
                { handlePutError(it) },
                { handlePutSuccess(favorite) }
            ),
            disposables
        )
    }

    override fun onScreenShown(isFirstLaunch: Boolean) {
        // Tracks the screen view only on first launch, so later returns are not counted again.
        if (isFirstLaunch) {
            favoriteFirebaseUseCase.track()
        }
    }

    override fun onSsoLink() {
        favoriteViewOnlineStoreUseCase.track()

        s8.a_2.a(
            s8.d_2.e(
                favoriteSsoUrlUseCase.load()
                    .y(x8.a_2.b())
                    .u(a8.b_2.d()),
                { handleSsoUrlError(it) },
                { handleSsoUrl(it) }
            ),
            disposables
        )
    }

    override fun onFavoriteDelete(favorite: FavoriteProductListItem, position: Int) {
        s8.a_2.a(
            s8.d_2.d(
                favoriteDeleteUseCase.delete(favorite.salesItemCode)
                    .p(x8.a_2.b())
                    .k(a8.b_2.d()),
                { handleDeleteError(favorite, position, it) },
                { handleDeleteSuccess(favorite, position) }
            ),
            disposables
        )
    }

    override fun onItemClick(favorite: FavoriteProductListItem) {
        favoriteItemClickFirebaseUseCase.track(favorite)
        view.openProductDetail(favorite)
    }

    override fun onDestroy() {
        disposables.e()
    }

    override fun onPause() {
        disposables.d()
    }

    /**
     * Every resume reloads the list with the full-screen loading view.
     */
    override fun onResume() {
        loadFavorites()
    }
}
