/*
 * Keeps the state of a store map and list screen by chaining RxJava subjects: a store list fetched
 * once from the API, the device location, a user filter and the map's visible region. The nearest
 * store to each location is found by spherical distance, and the search mode turns each location
 * and store pair into either a bounds update or a plain location update. Filtered stores are cut
 * down to the visible region after a 500 ms debounce and pushed to both the map and list streams.
 * Call onStart to begin, which needs coarse location permission, and onCleared to remove the
 * location callback and cancel pending single-location requests.
 */
package app.checkin

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.annotation.SuppressLint
import android.location.Location
import app.api.Api as ApiClient
import app.location.LocationSettingProvider
import app.ui.NavigationEvent
import app.permission.PermissionGrantProvider
import app.usecase.StoreMapLocationSettingUseCase
import app.util.requireValue
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.maps.android.SphericalUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import jp.co.alvador.snowpeak.model.Store
import jp.co.alvador.snowpeak.model.StoreFilter
import jp.co.alvador.snowpeak.model.api.ProductLine
import jp.co.alvador.snowpeak.model.api.StoreList
import jp.co.alvador.snowpeak.model.api.StoreType
import jp.co.alvador.snowpeak.model.setting.LocationSetting
import jp.co.alvador.snowpeak.model.ui.StoreListState
import jp.co.alvador.snowpeak.model.ui.StoreMapState
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import timber.log.Timber

/**
 * Every pipeline is wired in init, so subjects only need values pushed into them through the
 * public methods.
 */
class StoreMapViewModel(
    private val apiClient: ApiClient,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val permissionGrantProvider: PermissionGrantProvider,
    private val locationSettingProvider: LocationSettingProvider,
    private val storeMapLocationSettingUseCase: StoreMapLocationSettingUseCase
) {
    /**
     * There is no default value, so a new observer gets nothing until the first map state is
     * emitted, then the latest one; it is serialized because emissions come from the io scheduler
     * and from location task listeners.
     */
    private val mapStateSubject: Subject<StoreMapState> = BehaviorSubject.create<StoreMapState>().toSerialized()
    /**
     * It starts at Initial, so a list observer receives a state as soon as it subscribes.
     */
    private val listStateSubject: Subject<StoreListState> =
        BehaviorSubject.createDefault<StoreListState>(StoreListState.Initial).toSerialized()
    /**
     * Events are not replayed, so an observer that subscribes after an emission misses it.
     */
    private val storeEventSubject: Subject<NavigationEvent> =
        PublishSubject.create<NavigationEvent>().toSerialized()
    /**
     * This is set only by a successful fetch and is checked by reportStoreObtainingError.
     */
    private var stores: List<Store>? = null
    private val latLngSubject: BehaviorSubject<LatLng> = BehaviorSubject.create()
    private val visibleRegionSubject: BehaviorSubject<VisibleRegion> = BehaviorSubject.create()
    private val storesSubject: BehaviorSubject<List<Store>> = BehaviorSubject.create()
    /**
     * It guards loadStores against a second fetch while one is running or after one has succeeded.
     */
    private var fetchState = AtomicReference(FetchState.INITIAL)
    /**
     * It is read at each emission of the bounds pipeline, so changing it alone does not re-emit a
     * state; switchToCurrentPosition pushes one itself.
     */
    private var searchMode = SearchMode.NEAREST_STORE
    private val nearestStore: Observable<Store>
    /**
     * It receives pairs of the current location and the nearest store's location.
     */
    private val boundsSubject: BehaviorSubject<Pair<LatLng, LatLng>> = BehaviorSubject.create()
    private val displayedStoresSubject: BehaviorSubject<List<Store>> = BehaviorSubject.create()
    /**
     * The filter starts with a default, so filtered stores are computed as soon as the first store
     * list arrives.
     */
    private val filterSubject: BehaviorSubject<StoreFilter> = BehaviorSubject.createDefault(StoreFilter.default())
    private val filteredStoresSubject: BehaviorSubject<List<Store>> = BehaviorSubject.create()
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var locationCallback: LocationCallback? = null
    /**
     * Tokens from single-location requests are kept so onCleared can cancel any request still
     * running.
     */
    private val subscriptions = mutableListOf<CancellationTokenSource>()

    init {
        // StoreErrorFallback returns the same error, so a failure on the store stream passes on
        // unchanged to every combination below.
        val storesObservable: Observable<List<Store>> = storesSubject
            .onErrorResumeNext(StoreErrorFallback)

        // 1つの LatLng と全てのストアから、最も近いストアを取得する
        nearestStore = Observables.combineLatest(latLngSubject, storesObservable)
            .filter(NonEmptyStoresPredicate)
            .map(NearestStoreSelector)

        // The filtered list is recomputed whenever either the filter or the store list changes.
        Observables.combineLatest(filterSubject, storesObservable)
            .map(StoreFilterFunction)
            .subscribe(filteredStoresSubject)

        // このfragmentのstateを変換する
        Observables.combineLatest(latLngSubject.distinctUntilChanged(), nearestStore.distinctUntilChanged())
            .map(StoreLocationPairMapper)
            .doOnNext { (lng, lastStore) ->
                val result = when (searchMode) {
                    // In nearest-store mode the map gets both points, for example the user at
                    // (35.0, 139.0) and the nearest store at (35.1, 139.2), so the view can fit
                    // both.
                    SearchMode.NEAREST_STORE -> StoreMapState.UpdateBounds(lng, lastStore)
                    SearchMode.CURRENT_POSITION -> {
                        StoreMapState.UpdateLocation(lng)
                    }
                }
                // The mode is checked here, per emission, rather than when the pipeline is built.
                mapStateSubject.onNext(result)
            }
            .subscribe(boundsSubject)

        // Region changes closer together than 500 ms collapse into the last one, so a pan that
        // sends ten regions in 300 ms yields one filter pass; nothing is emitted until both a
        // region and a filtered list exist.
        Observables.combineLatest(visibleRegionSubject.debounce(500L, TimeUnit.MILLISECONDS), filteredStoresSubject)
            .map(VisibleRegionStoreFilter)
            .doOnNext { stores ->
                mapStateSubject.onNext(StoreMapState.DisplayStores(stores))
                // The map and list receive the same visible subset, so they stay consistent.
                listStateSubject.onNext(StoreListState.VisibleStores(stores))
            }
            .doOnError { e ->
                Timber.e(e)
                // An Rx error ends this combined stream, so after NetworkError no further
                // DisplayStores states come from it.
                mapStateSubject.onNext(StoreMapState.NetworkError)
                listStateSubject.onNext(StoreListState.NetworkError)
            }
            .subscribe(displayedStoresSubject)
    }

    /**
     * The location request and the store fetch start before startLocationUpdates, which throws
     * IllegalArgumentException when coarse permission is missing.
     */
    fun onStart() {
        requestCurrentLocation()
        loadStores()
        startLocationUpdates()
    }

    fun emitRetry() {
        storeEventSubject.onNext(NavigationEvent.Dismiss)
    }

    private fun emitLocationError() {
        storeEventSubject.onNext(NavigationEvent.Back)
    }

    /**
     * It runs only when the last known location is null; a null result here is dropped without
     * emitting.
     */
    private fun requestSingleLocation() {
        val cancellationToken = CancellationTokenSource()
        val task = fusedLocationClient.getCurrentLocation(
            PRIORITY_HIGH_ACCURACY,
            cancellationToken.token
        )

        task.addOnSuccessListener { location ->
            location ?: return@addOnSuccessListener
            latLngSubject.onNext(LatLng(location.latitude, location.longitude))
        }
            .addOnFailureListener { e ->
                publishLocationError(e)
            }
        // The token is kept, not cancelled here, so onCleared can cancel the request if it is
        // still pending.
        subscriptions.add(cancellationToken)
    }

    /**
     * hasLocationPermission checks whether the GPS or network provider is enabled; when both are
     * off, a Back event is sent instead.
     */
    fun refreshLocation() {
        if (!hasLocationPermission()) {
            emitLocationError()
            return
        }
        requestCurrentLocation()
    }

    fun switchToCurrentPosition() {
        searchMode = SearchMode.CURRENT_POSITION
        // When no location has arrived yet, nothing is emitted, and the next location is emitted
        // as UpdateLocation because of the mode set above.
        latLngSubject.value
            ?.let { latLng ->
                mapStateSubject.onNext(StoreMapState.UpdateLocation(latLng))
            }
    }

    /**
     * 位置情報の更新をリクエストし、位置情報が利用できない時に位置情報の設定状態を通知する
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        // 繰り返し取得できるようにする
        require(permissionGrantProvider.isGranted(ACCESS_COARSE_LOCATION)) {
            "permission for ACCESS_COARSE_LOCATION is required"
        }
        // Updates arrive about every 5 s and never more often than every 1 s, at high accuracy.
        val request: LocationRequest = LocationRequest().apply {
            setFastestInterval(1000L)
            setInterval(5000L)
            setPriority(PRIORITY_HIGH_ACCURACY)
        }

        // A previous callback is removed first, so calling this twice does not register two
        // callbacks.
        locationCallback?.let {
            fusedLocationClient.removeLocationUpdates(it)
        }
        locationCallback = object : LocationCallback() {
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                super.onLocationAvailability(locationAvailability)
                // Only the unavailable case is reported, with whether the GPS and network
                // providers are each enabled.
                if (!locationAvailability.isLocationAvailable) {
                    // モバイル位置情報の取得状態が判明した時点で通知を送る
                    storeMapLocationSettingUseCase.execute(
                        LocationSetting(
                            locationSettingProvider.isGpsEnabled(),
                            locationSettingProvider.isNetworkEnabled()
                        )
                    )
                }
            }

            override fun onLocationResult(locationResult: LocationResult) {

            }
        }.apply {
            // A null looper makes the fused client deliver callbacks on the calling thread's
            // looper, so this must run on a thread that has one.
            fusedLocationClient.requestLocationUpdates(request, this, null)
        }
    }

    fun applyFilter(filter: StoreFilter) {
        filterSubject.onNext(filter)
    }

    fun updateVisibleRegion(region: VisibleRegion) {
        visibleRegionSubject.onNext(region)
    }

    fun cancelPending() {
        disposables.clear()
    }

    /**
     * It disposes the composite, removes the update callback, then cancels and forgets every
     * pending single-location token.
     */
    fun onCleared() {
        disposables.dispose()
        locationCallback?.let {
            fusedLocationClient.removeLocationUpdates(it)
        }
        subscriptions.forEach {
            it.cancel()
        }
        subscriptions.clear()
    }

    /**
     * filterSubject always holds a value because it was created with a default.
     */
    fun getCurrentFilter() = filterSubject.value.requireValue()

    /**
     * hide stops callers from casting the result back to a Subject and emitting into it.
     */
    fun observeStoreList(): Observable<StoreListState> {
        return listStateSubject.hide()
    }

    fun observeStoreMap(): Observable<StoreMapState> {
        return mapStateSubject.hide()
    }

    fun observeStoreEvents(): Observable<NavigationEvent> {
        return storeEventSubject.hide()
    }

    /**
     * True if either location provider is enabled; the permission itself is checked only in
     * startLocationUpdates.
     */
    fun hasLocationPermission(): Boolean {
        return locationSettingProvider.isGpsEnabled()
                || locationSettingProvider.isNetworkEnabled()
    }

    fun loadStores() {
        // The first call moves INITIAL to INVOKING; a call during the request is skipped; after
        // FAILURE a retry is allowed; after success storesSubject has a value, so later calls do
        // nothing.
        if (!hasStoresValue() && fetchState.get().canFetch()) {
            fetchState.set(FetchState.INVOKING)
            listStateSubject.onNext(StoreListState.Loading)
            apiClient.getStores()
                .map(StoreListMapper)
                .doOnSuccess {
                    // This runs before storesSubject receives the list, so
                    // reportStoreObtainingError sees it as loaded from then on.
                    stores = it
                    fetchState.set(FetchState.SUCCESS)
                }
                .doOnError {
                    // Resetting to FAILURE is what lets the next loadStores call try again.
                    fetchState.set(FetchState.FAILURE)
                }
                .toObservable()
                .subscribeOn(Schedulers.io())
                .subscribe({ storesSubject.onNext(it) }, { e ->
                    Timber.e(e)
                    // A fetch failure is shown as NetworkError on both streams; storesSubject gets
                    // no error, so the pipelines in init stay alive.
                    mapStateSubject.onNext(StoreMapState.NetworkError)
                    listStateSubject.onNext(StoreListState.NetworkError)
                })
        }
    }

    /**
     * It throws IllegalArgumentException when both providers are off, then switches mode before
     * asking for a fresh location.
     */
    fun startNearestSearch() {
        require(hasLocationPermission()) { "location must be available here" }
        switchToCurrentPosition()
        requestCurrentLocation()
    }

    fun reportStoreObtainingError() {
        // The error is shown only when no store list has ever been loaded.
        if (stores == null) {
            mapStateSubject.onNext(StoreMapState.StoreObtainingError)
            listStateSubject.onNext(StoreListState.StoreObtainingError)
        }
    }

    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        // The last known location may be null, for example right after boot;
        // publishLocationOrRequest then falls back to a single current-location request.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                publishLocationOrRequest(location)
            }
            .addOnFailureListener { e ->
                publishLocationError(e)
            }
    }

    private fun hasStoresValue(): Boolean = storesSubject.hasValue()

    private fun publishLocationOrRequest(location: Location?) {
        if (location == null) {
            requestSingleLocation()
        } else {
            latLngSubject.onNext(LatLng(location.latitude, location.longitude))
        }
    }

    /**
     * Failures are only logged; no state or event reaches observers.
     */
    private fun publishLocationError(exception: Exception) {
        Timber.e(exception)
    }

    private enum class FetchState {
        INITIAL, INVOKING, SUCCESS, FAILURE;

        /**
         * Only the states where no request is running and none has succeeded allow a fetch.
         */
        fun canFetch() = this == INITIAL || this == FAILURE
    }

    private enum class SearchMode {
        NEAREST_STORE, CURRENT_POSITION
    }

    companion object

    private object StoreErrorFallback : Function<Throwable, ObservableSource<out
    List<Store>>> {
        override fun apply(t: Throwable): ObservableSource<out
                List<Store>> {
            return Observable.error(t)
        }
    }

    /**
     * Empty store lists are filtered out before NearestStoreSelector, so its minByOrNull gets at
     * least one store.
     */
    private object NonEmptyStoresPredicate : Predicate<Pair<LatLng, List<Store>>> {
        override fun test(t: Pair<LatLng, List<Store>>): Boolean {
            return t.second.isNotEmpty()
        }
    }

    /**
     * Because of the upstream predicate, the null branch below is not reached on the nearestStore
     * path.
     */
    private object NearestStoreSelector : Function<Pair<LatLng, List<Store>>, Store> {
        override fun apply(t: Pair<LatLng, List<Store>>): Store {
            val (latLng, stores) = t
            // Picks the store with the smallest SphericalUtil.computeDistanceBetween value against the location. Ties go to
            // the first such store in list order.
            return stores.minByOrNull { store ->
                SphericalUtil.computeDistanceBetween(latLng, store.location)
            }
                ?: throw IllegalArgumentException("Required value was null.")
        }
    }

    private object StoreListMapper : Function<StoreList, List<Store>> {
        override fun apply(t: StoreList): List<Store> {
            // Products and types are indexed by code for lookup while building each store; when
            // two entries share a code, associateBy keeps the last one.
            val products: Map<String, ProductLine> = t.products.associateBy { it.code }
            val types: Map<String, StoreType> = t.types.associateBy { it.code }
            return t.items.map { it.toStore(products, types) }
        }
    }

    /**
     * It drops the store and keeps only its location, so the bounds pipeline emits plain
     * coordinate pairs.
     */
    private object StoreLocationPairMapper : Function<Pair<LatLng, Store>, Pair<LatLng,
            LatLng>> {
        override fun apply(t: Pair<LatLng, Store>): Pair<LatLng, LatLng> {
            val (latLng, lastStore) = t
            return latLng to lastStore.location
        }
    }

    private object VisibleRegionStoreFilter : Function<Pair<VisibleRegion, List<Store>>,
            List<Store>> {
        override fun apply(t: Pair<VisibleRegion, List<Store>>): List<Store> {
            val (region, stores) = t
            // Only stores whose location lies inside the region's rectangular bounds are kept; a
            // store exactly on the edge counts as inside.
            return stores
                .filter { region.latLngBounds.contains(it.location) }
        }
    }

    private object StoreFilterFunction : Function<Pair<StoreFilter, List<Store>>, List<Store>> {
        override fun apply(t: Pair<StoreFilter, List<Store>>): List<Store> {
            val (filter, stores) = t
            // A store is kept when it passes both optional criteria; with both filter fields null,
            // every store is kept.
            return stores.filter { store ->
                // 取扱商品の指定があり、店舗がその商品を扱っていない場合は除外する
                val excludeFilteredItem = if (filter.dealingItem != null) {
                    // Matching is by product code, so a store with products A and B passes a
                    // filter for B.
                    !store.products.map { it.code }.contains(filter.dealingItem.code)
                } else {
                    false
                }

                // 店舗種別の指定があり、店舗の種別と一致しない場合は除外する
                val excludeFilteredType = if (filter.storeType != null) {
                    // The type is compared by code only, so two type objects with the same code
                    // match.
                    store.type.code != filter.storeType.code
                } else {
                    false
                }

                !excludeFilteredItem && !excludeFilteredType
            }
        }
    }
}
