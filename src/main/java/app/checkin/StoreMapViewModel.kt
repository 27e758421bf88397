package app.checkin

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.annotation.SuppressLint
import android.location.Location
import app.api.ApiClient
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

class StoreMapViewModel(
    private val apiClient: ApiClient,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val permissionGrantProvider: PermissionGrantProvider,
    private val locationSettingProvider: LocationSettingProvider,
    private val storeMapLocationSettingUseCase: StoreMapLocationSettingUseCase
) {
    private val mapStateSubject: y8.d_2<StoreMapState> = y8.a_2.h0<StoreMapState>().f0()
    private val listStateSubject: y8.d_2<StoreListState> =
        y8.a_2.i0<StoreListState>(StoreListState.Initial).f0()
    private val storeEventSubject: y8.d_2<NavigationEvent> =
        y8.a_2.h0<NavigationEvent>().f0()
    private var stores: List<Store>? = null
    private val latLngSubject: y8.a_2<LatLng> = y8.a_2.h0()
    private val visibleRegionSubject: y8.a_2<VisibleRegion> = y8.a_2.h0()
    private val storesSubject: y8.a_2<List<Store>> = y8.a_2.h0()
    private var fetchState = AtomicReference(FetchState.INITIAL)
    private var searchMode = SearchMode.NEAREST_STORE
    private val nearestStore: b8.k_2<Store>
    private val boundsSubject: y8.a_2<Pair<LatLng, LatLng>> = y8.a_2.h0()
    private val displayedStoresSubject: y8.a_2<List<Store>> = y8.a_2.h0()
    private val filterSubject: y8.a_2<StoreFilter> = y8.a_2.i0(StoreFilter.default())
    private val filteredStoresSubject: y8.a_2<List<Store>> = y8.a_2.h0()
    private val disposables: c8.a_2 = c8.a_2()
    private var locationCallback: LocationCallback? = null
    private val subscriptions = mutableListOf<CancellationTokenSource>()

    init {
        val storesObservable: b8.k_2<List<Store>> = storesSubject
            .L(StoreErrorFallback)

        // 1つの LatLng と全てのストアから、最も近いストアを取得する
        nearestStore = s8.b_2.a(latLngSubject, storesObservable)
            .x(NonEmptyStoresPredicate)
            .G(NearestStoreSelector)

        s8.b_2.a(filterSubject, storesObservable)
            .G(StoreFilterFunction)
            .e(filteredStoresSubject)

        // このfragmentのstateを変換する
        s8.b_2.a(latLngSubject.o(), nearestStore.o())
            .G(StoreLocationPairMapper)
            .s { (lng, lastStore) ->
                val result = when (searchMode) {
                    // In NEAREST_STORE mode the state carries both the location and the nearest
                    // store. In CURRENT_POSITION mode it carries only the location.
                    SearchMode.NEAREST_STORE -> StoreMapState.UpdateBounds(lng, lastStore)
                    SearchMode.CURRENT_POSITION -> {
                        StoreMapState.UpdateLocation(lng)
                    }
                }
                mapStateSubject.c(result)
            }
            .e(boundsSubject)

        s8.b_2.a(visibleRegionSubject.m(500L, TimeUnit.MILLISECONDS), filteredStoresSubject)
            .G(VisibleRegionStoreFilter)
            .s { stores ->
                mapStateSubject.c(StoreMapState.DisplayStores(stores))
                listStateSubject.c(StoreListState.VisibleStores(stores))
            }
            .r { e ->
                Rb.a_2.a.c(e)
                mapStateSubject.c(StoreMapState.NetworkError)
                listStateSubject.c(StoreListState.NetworkError)
            }
            .e(displayedStoresSubject)
    }

    /**
     * startLocationUpdates throws IllegalArgumentException without coarse location permission. The
     * location requests and the store load are already started before that check runs.
     */
    fun onStart() {
        requestCurrentLocation()
        loadStores()
        startLocationUpdates()
    }

    fun emitRetry() {
        storeEventSubject.c(NavigationEvent.Dismiss)
    }

    private fun emitLocationError() {
        storeEventSubject.c(NavigationEvent.Back)
    }

    private fun requestSingleLocation() {
        val cancellationToken = CancellationTokenSource()
        val task = fusedLocationClient.getCurrentLocation(
            PRIORITY_HIGH_ACCURACY,
            cancellationToken.token
        )

        task.addOnSuccessListener { location ->
            location ?: return@addOnSuccessListener
            latLngSubject.c(LatLng(location.latitude, location.longitude))
        }
            .addOnFailureListener { e ->
                latLngSubject.onError(e)
            }
        // The token is kept so onCleared can cancel a request that is still pending.
        subscriptions.add(cancellationToken)
    }

    fun refreshLocation() {
        if (!hasLocationPermission()) {
            emitLocationError()
            return
        }
        requestCurrentLocation()
    }

    fun switchToCurrentPosition() {
        searchMode = SearchMode.CURRENT_POSITION
        // If no location has been published yet, only the mode changes. The map is updated when a
        // location arrives.
        latLngSubject.j0()
            ?.let { latLng ->
                mapStateSubject.c(StoreMapState.UpdateLocation(latLng))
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
        val request: LocationRequest = LocationRequest().apply {
            k0(1000L)
            l0(5000L)
            n0(PRIORITY_HIGH_ACCURACY)
        }

        locationCallback = object : LocationCallback() {
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                super.onLocationAvailability(locationAvailability)
                // Settings are sent only when availability turns false. Available results send
                // nothing.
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
            fusedLocationClient.requestLocationUpdates(request, this, null)
        }
    }

    fun applyFilter(filter: StoreFilter) {
        filterSubject.c(filter)
    }

    fun updateVisibleRegion(region: VisibleRegion) {
        visibleRegionSubject.c(region)
    }

    fun cancelPending() {
        disposables.d()
    }

    fun onCleared() {
        disposables.e()
        locationCallback?.let {
            fusedLocationClient.removeLocationUpdates(it)
        }
        subscriptions.forEach {
            it.cancel()
        }
        // Clearing the list stops a later onCleared from cancelling the same tokens again.
        subscriptions.clear()
    }

    fun getCurrentFilter() = requireValue(filterSubject.j0())

    fun observeStoreList(): b8.k_2<StoreListState> {
        return listStateSubject.D()
    }

    fun observeStoreMap(): b8.k_2<StoreMapState> {
        return mapStateSubject.D()
    }

    fun observeStoreEvents(): b8.k_2<NavigationEvent> {
        return storeEventSubject.D()
    }

    /**
     * Returns true when either the GPS or the network provider is enabled.
     */
    fun hasLocationPermission(): Boolean {
        return locationSettingProvider.isGpsEnabled()
                || locationSettingProvider.isNetworkEnabled()
    }

    fun loadStores() {
        // Both checks must pass. If a store list already exists, nothing is fetched even when the
        // state would allow it.
        if (!hasStoresValue() && fetchState.get().canFetch()) {
            // The state is set before the request starts, so a repeated onStart during the call
            // sees INVOKING and skips.
            fetchState.set(FetchState.INVOKING)
            listStateSubject.c(StoreListState.Loading)
            apiClient.getStores()
                .q(StoreListMapper)
                .j {
                    stores = it
                    fetchState.set(FetchState.SUCCESS)
                }
                .h {
                    fetchState.set(FetchState.FAILURE)
                }
                .C()
                .U(x8.a_2.b())
                .e(storesSubject)
        }
    }

    fun startNearestSearch() {
        // Throws IllegalArgumentException when neither provider is enabled.
        require(hasLocationPermission()) { "location must be available here" }
        switchToCurrentPosition()
        requestCurrentLocation()
    }

    fun reportStoreObtainingError() {
        // Reported only while no store list has been received. After a successful load this does
        // nothing.
        if (stores == null) {
            mapStateSubject.c(StoreMapState.StoreObtainingError)
            listStateSubject.c(StoreListState.StoreObtainingError)
        }
    }

    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                publishLocationOrRequest(location)
            }
            .addOnFailureListener { e ->
                publishLocationError(e)
            }
    }

    private fun hasStoresValue(): Boolean = storesSubject.k0()

    private fun publishLocationOrRequest(location: Location?) {
        // A null last location makes a one-shot high-accuracy request instead.
        if (location == null) {
            requestSingleLocation()
        } else {
            latLngSubject.c(LatLng(location.latitude, location.longitude))
        }
    }

    private fun publishLocationError(exception: Exception) {
        latLngSubject.onError(exception)
    }

    private enum class FetchState {
        INITIAL, INVOKING, SUCCESS, FAILURE;

        /**
         * Only INITIAL and FAILURE allow a fetch. INVOKING blocks a second request while one is in
         * flight, and SUCCESS blocks a refetch, so a failed load is the only case that can be
         * retried.
         */
        fun canFetch() = this == INITIAL || this == FAILURE
    }

    private enum class SearchMode {
        NEAREST_STORE, CURRENT_POSITION
    }

    companion object

    private object StoreErrorFallback : e8.g_2<Throwable, b8.o_2<out
    List<Store>>> {
        override fun apply(t: Throwable): b8.o_2<out
                List<Store>> {
            return b8.k_2.w(t)
        }
    }

    /**
     * Drops pairs whose store list is empty, so NearestStoreSelector never gets an empty list and
     * its throw is not reached through this chain.
     */
    private object NonEmptyStoresPredicate : e8.i_2<Pair<LatLng, List<Store>>> {
        override fun b(t: Pair<LatLng, List<Store>>): Boolean {
            return t.second.isNotEmpty()
        }
    }

    private object NearestStoreSelector : e8.g_2<Pair<LatLng, List<Store>>, Store> {
        override fun apply(t: Pair<LatLng, List<Store>>): Store {
            val (latLng, stores) = t
            // Picks the store with the smallest y6.f_2.b value against the location. Ties go to
            // the first such store in list order.
            return stores.minByOrNull { store ->
                y6.f_2.b(latLng, store.location)
            }
                ?: throw IllegalArgumentException("Required value was null.")
        }
    }

    private object StoreListMapper : e8.g_2<StoreList, List<Store>> {
        override fun apply(t: StoreList): List<Store> {
            // If codes repeat, associateBy keeps the last entry for each code.
            val products: Map<String, ProductLine> = t.products.associateBy { it.code }
            val types: Map<String, StoreType> = t.types.associateBy { it.code }
            return t.items.map { it.toStore(products, types) }
        }
    }

    private object StoreLocationPairMapper : e8.g_2<Pair<LatLng, Store>, Pair<LatLng,
            LatLng>> {
        override fun apply(t: Pair<LatLng, Store>): Pair<LatLng, LatLng> {
            val (latLng, lastStore) = t
            // The pair holds the current location first and the nearest store's location second.
            return latLng to lastStore.location
        }
    }

    private object VisibleRegionStoreFilter : e8.g_2<Pair<VisibleRegion, List<Store>>,
            List<Store>> {
        /**
         * Keeps only stores whose location lies inside the region's bounds, in their original
         * order.
         */
        override fun apply(t: Pair<VisibleRegion, List<Store>>): List<Store> {
            val (region, stores) = t
            return stores
                .filter { region.latLngBounds.contains(it.location) }
        }
    }

    /**
     * A null filter field places no constraint. A store must pass both checks. For example, with
     * dealingItem code "A" and a store whose product codes are ["B"], the store is excluded
     * whatever its type.
     */
    private object StoreFilterFunction : e8.g_2<Pair<StoreFilter, List<Store>>, List<Store>> {
        override fun apply(t: Pair<StoreFilter, List<Store>>): List<Store> {
            val (filter, stores) = t
            return stores.filter { store ->
                // 取扱商品の指定があり、店舗がその商品を扱っていない場合は除外する
                val excludeFilteredItem = if (filter.dealingItem != null) {
                    // Matching is by code, not by object equality.
                    !store.products.map { it.code }.contains(filter.dealingItem.code)
                } else {
                    false
                }

                // 店舗種別の指定があり、店舗の種別と一致しない場合は除外する
                val excludeFilteredType = if (filter.storeType != null) {
                    store.type.code != filter.storeType.code
                } else {
                    false
                }

                !excludeFilteredItem && !excludeFilteredType
            }
        }
    }
}
