/*
 * Drives the favorites screen. start sets up the view and loads the list through favoritesPort,
 * and each result either fills the list with its count and summed price or shows the empty view.
 * Row and cart taps call the other ports and trackers. Every subscription runs on the io
 * scheduler, is observed on the main thread and goes into one CompositeDisposable. onPause clears
 * it, which drops any work in flight, and marks a reload for the next onResume; onDestroy disposes
 * it for good.
 */
package app.presenter

import app.port.AddFavoritePort
import app.port.FavoriteAnalyticsPort
import app.port.FavoriteOnlineStorePort
import app.port.FavoriteProductPort
import app.port.FavoriteUrlPort
import app.port.FavoritesPort
import app.port.ProductDetailPort
import app.port.ProductStockPort
import app.ui.presenter.FavoritePresenter
import app.ui.presenter.FavoriteView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import jp.co.alvador.snowpeak.api.error.FavoriteRegistrationException
import jp.co.alvador.snowpeak.model.api.Favorites
import jp.co.alvador.snowpeak.model.api.toFavoriteProductListItem
import jp.co.alvador.snowpeak.model.ui.FavoriteProductListItem
import timber.log.Timber

/**
 * The favorites list (wishlist) presenter for FavoriteFragment: GET /v1/favorites for the list, the heart of a row
 * removes the favorite (DELETE, the row stays with an empty heart) or registers it again (PUT), the cart opens the
 * online store's favorites with the SSO cookies (GET /v1/sso/favorites).
 */
class FavoritePresenterImpl @Inject constructor(
    private val view: FavoriteView,
    private val favoritesPort: FavoritesPort,
    private val favoriteUrlPort: FavoriteUrlPort,
    private val registerPort: ProductStockPort,
    private val removePort: ProductDetailPort,
    private val viewFavoriteTracker: FavoriteAnalyticsPort,
    private val viewProductTracker: FavoriteProductPort,
    private val addFavoriteTracker: AddFavoritePort,
    private val onlineStoreTracker: FavoriteOnlineStorePort
) : FavoritePresenter {

    /**
     * Holds every running subscription. Clearing it in onPause keeps it usable for later loads,
     * while disposing it in onDestroy makes it drop anything added afterwards.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set by start; before that onResume never loads.
     */
    private var started = false
    /**
     * Set by onPause and consumed by the next onResume, so the resume that follows start does not
     * load the list a second time.
     */
    private var reloadOnResume = false

    /** The screen view is tracked on first creation only, not when restored. */
    override fun initialize(isFirstLaunch: Boolean) {
        if (isFirstLaunch) {
            viewFavoriteTracker.trackViewFavorite()
        }
    }

    override fun start() {
        started = true
        view.setupViews()
        loadFavorites()
    }

    /** Coming back (for example from a product detail) loads the list again, as favorites may have changed there. */
    override fun onResume() {
        if (started && reloadOnResume) {
            reloadOnResume = false
            loadFavorites()
        }
    }

    override fun onPause() {
        reloadOnResume = true
        // Clearing drops requests in flight, so their results never reach the view.
        disposables.clear()
        view.hideProgressBar()
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    override fun refresh() {
        loadFavorites()
    }

    private fun loadFavorites() {
        favoritesPort.fetchFavorites()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showProgressBar() }
            .doFinally { view.hideProgressBar() }
            .subscribeBy(::handleLoadError, ::showFavorites)
            .addTo(disposables)
    }

    /** A failed load shows the retry action (showLoading) and keeps what is shown. */
    private fun handleLoadError(throwable: Throwable) {
        Timber.e(throwable)
        view.showLoading()
    }

    private fun showFavorites(favorites: Favorites) {
        view.hideLoading()
        // Each API item becomes a row, and the total passed to the view is the sum of
        // priceWithTax; for example, rows at 1000 and 2500 give a count of 2 and a total of 3500.
        val items = favorites.items.map { it.toFavoriteProductListItem() }
        // An empty list hides the list and shows the empty view; any other size hides the empty
        // view before the rows are shown.
        if (items.isEmpty()) {
            view.hideFavorites()
            view.showEmptyView()
        } else {
            view.hideEmptyView()
            view.showFavorites(items, items.size, items.sumOf { it.priceWithTax })
        }
    }

    override fun onCartClick() {
        // The event is tracked before the request, so it counts even when no URL arrives.
        onlineStoreTracker.trackViewFavoriteOnlineStore()
        // A response without a body, as Retrofit gives for a non-success HTTP code, opens nothing
        // and only logs the code; a thrown error is only logged.
        favoriteUrlPort.fetchFavoriteUrls()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                { Timber.e(it) },
                { response -> response.body()?.let { view.openUrl(it) } ?: Timber.w("favorite url: HTTP ${response.code()}") }
            )
            .addTo(disposables)
    }

    override fun onFavoriteItemClick(favorite: FavoriteProductListItem) {
        viewProductTracker.trackViewFavoriteProduct(favorite)
        view.openProductDetail(favorite)
    }

    /** The heart of a favorited row: the favorite is removed and the row shows an empty heart. */
    override fun register(favorite: FavoriteProductListItem, position: Int) {
        // Only a successful call updates the row at its position through setFavoriteStateAt; a
        // failure is only logged and the row is left as it was.
        removePort.fetchProductDetail(favorite.salesItemCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                { Timber.e(it) },
                { view.setFavoriteStateAt(favorite, position) }
            )
            .addTo(disposables)
    }

    /** The empty heart of a removed row: the product is registered again (within the registration limits). */
    override fun unregister(favorite: FavoriteProductListItem) {
        // On success the row is marked as favorite and only then is the add tracked. A
        // FavoriteRegistrationException shows its error to the user; any other failure is only
        // logged.
        registerPort.fetchProductStock(favorite.salesItemCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                { throwable ->
                    Timber.e(throwable)
                    if (throwable is FavoriteRegistrationException) {
                        view.showRegistrationError(throwable.error)
                    }
                },
                {
                    view.markAsFavorite(favorite)
                    addFavoriteTracker.trackAddFavorite(favorite)
                }
            )
            .addTo(disposables)
    }
}
