/*
 * Loads and edits the user's favorites list. onResume and onRefresh fetch favorites on the IO
 * scheduler and render them on the main thread. onPutFavorite and onFavoriteDelete send
 * single-item changes, and onSsoLink fetches a store URL for the view to open. All subscriptions
 * go into one CompositeDisposable. onPause clears it so that a later onResume can subscribe again,
 * and onDestroy disposes it, after which RxJava disposes any newly added subscription at once.
 */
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
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.co.alvador.snowpeak.api.error.FavoriteRegistrationException
import jp.co.alvador.snowpeak.model.api.FavoriteUrl
import jp.co.alvador.snowpeak.model.api.Favorites
import jp.co.alvador.snowpeak.model.api.toFavoriteProductListItem
import jp.co.alvador.snowpeak.model.data.isInvalid
import jp.co.alvador.snowpeak.model.ui.FavoriteProductListItem
import java.io.IOException
import retrofit2.Response
import timber.log.Timber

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

    /**
     * Holds every subscription this presenter starts and is ended in two ways: onPause clears it
     * and onDestroy disposes it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Only a FavoriteRegistrationException reaches the view, with its error. Any other failure is
     * logged and nothing else happens, so the list stays as it was.
     */
    private fun handlePutError(throwable: Throwable) {
        Timber.e(throwable)

        when (throwable) {
            is FavoriteRegistrationException -> {
                val error = throwable.error
                Timber.e(error.toString())
                view.showRegistrationError(error)
            }
            else -> { /* noop */ }
        }
    }

    /**
     * The analytics copy is sent with isFavorite forced to true, whatever flag the item passed in
     * carries.
     */
    private fun handlePutSuccess(item: FavoriteProductListItem) {
        view.removeFavorite(item)
        view.notifyUpdateFinished()
        favoritePutFirebaseUseCase.track(item.copy(isFavorite = true))
    }

    /**
     * Success and failure make the same view calls, so the row at position is redrawn from item
     * either way; only the failure path also logs.
     */
    private fun handleDeleteError(
        item: FavoriteProductListItem,
        position: Int,
        throwable: Throwable
    ) {
        Timber.e(throwable)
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

    /**
     * After a failed load the refresh indicator stops and the view shows the empty state together
     * with the list.
     */
    private fun handleLoadError(throwable: Throwable) {
        view.hideRefreshing()
        view.showEmpty()
        view.showList()
        Timber.e(throwable)
    }

    /**
     * IO failures become FavoriteUrl.Failure for the view. Any other error is rethrown inside the
     * subscriber's error callback, and RxJava routes that to its global error handler.
     */
    private fun handleSsoUrlError(throwable: Throwable) {
        Timber.e(throwable)
        when (throwable) {
            is IOException -> view.openSsoUrl(FavoriteUrl.Failure)
            else -> throw throwable
        }
    }

    private fun handleSsoUrl(response: Response<*>) {
        // When response.isSuccessful is false the view gets Failure. Otherwise response.body() is cast to
        // FavoriteUrl, and any other type throws ClassCastException.
        val result = when {
            response.isSuccessful -> response.body() as FavoriteUrl
            else -> FavoriteUrl.Failure
        }
        view.openSsoUrl(result)
    }

    /**
     * An empty list clears the view and shows the empty state. Otherwise items are mapped for
     * display along with the count and the sum of priceWithTax; for example, two items at 1100 and
     * 2200 give a count of 2 and a total of 3300. finishRefresh runs in both cases.
     */
    private fun showFavorites(favorites: Favorites) {
        when {
            favorites.items.isEmpty() -> {
                view.clearList()
                view.showEmpty()
            }
            else -> {
                val items = favorites.items.map { it.toFavoriteProductListItem() }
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
     * Runs when the load is subscribed, so the loading view appears only when needLoadingView is
     * true. onRefresh passes false, and onResume keeps the default of true.
     */
    private inner class SubscribeHandler(
        private val needLoadingView: Boolean
    ) : Consumer<Disposable> {
        override fun accept(t: Disposable) {
            if (needLoadingView) {
                view.showLoading()
            }
        }
    }

    private fun loadFavorites(needLoadingView: Boolean = true) {
        val token = tokenUseCase.currentToken()
        // Without a valid token no request is made, and the view goes straight to the empty list
        // with refreshing stopped.
        if (token.isInvalid()) {
            view.showEmpty()
            view.showList()
            view.hideRefreshing()
            return
        }

        // hideProgress runs in doFinally, so the loading view is hidden after success, error or
        // disposal alike.
        favoriteUseCase.load()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(SubscribeHandler(needLoadingView))
            .doFinally { hideProgress() }
            .subscribeBy(
                { handleLoadError(it) },
                { showFavorites(it) }
            )
            .addTo(disposables)
    }

    override fun onRefresh() = loadFavorites(false)

    override fun onBackPressed() = view.close()

    override fun onPutFavorite(favorite: FavoriteProductListItem) {
        favoritePutUseCase.put(favorite.salesItemCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                { handlePutError(it) },
                { handlePutSuccess(favorite) }
            )
            .addTo(disposables)
    }

    override fun onScreenShown(isFirstLaunch: Boolean) {
        if (isFirstLaunch) {
            favoriteFirebaseUseCase.track()
        }
    }

    /**
     * Tracking happens before the request, so it is recorded even when the URL fails to load.
     */
    override fun onSsoLink() {
        favoriteViewOnlineStoreUseCase.track()

        favoriteSsoUrlUseCase.load()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                { handleSsoUrlError(it) },
                { handleSsoUrl(it) }
            )
            .addTo(disposables)
    }

    override fun onFavoriteDelete(favorite: FavoriteProductListItem, position: Int) {
        favoriteDeleteUseCase.delete(favorite.salesItemCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                { handleDeleteError(favorite, position, it) },
                { handleDeleteSuccess(favorite, position) }
            )
            .addTo(disposables)
    }

    override fun onItemClick(favorite: FavoriteProductListItem) {
        favoriteItemClickFirebaseUseCase.track(favorite)
        view.openProductDetail(favorite)
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    override fun onPause() {
        // clear ends running requests but leaves the container usable, unlike dispose, so the next
        // onResume can add a new load.
        disposables.clear()
    }

    override fun onResume() {
        // Each resume reloads the list with the loading view shown.
        loadFavorites()
    }
}
