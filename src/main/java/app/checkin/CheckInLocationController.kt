/*
 * Tracks the device location and the store list and turns them into check-in state streams.
 * fetchStores loads stores from the API, records the check-in radius, marks stores already in the
 * checked-in history and pushes the list into one subject, while the last known fix or periodic
 * updates push location states into another. nearbyStores combines the latest of both and splits
 * nearby stores by the radius, so a location reaching it before fetchStores has set the radius
 * makes it error. Network failures are published as NetworkUnavailable on the state stream, and
 * startLocationTracking and stopLocationUpdates share the single registered callback.
 */
package app.checkin

import app.api.SnowPeakApi2
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import jp.co.alvador.snowpeak.model.Store
import jp.co.alvador.snowpeak.model.api.CheckInResult
import jp.co.alvador.snowpeak.model.setting.LocationSetting
import jp.co.alvador.snowpeak.model.ui.CheckInLocationState
import jp.co.alvador.snowpeak.model.ui.NearbyStores
import app.location.LocationSettingProvider
import timber.log.Timber
import usecase.CheckInLocationSettingUseCase

class CheckInLocationController(
    private val apiClient: SnowPeakApi2,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val settingsClient: SettingsClient,
    private val locationSettingProvider: LocationSettingProvider,
    private val checkInLocationSettingUseCase: CheckInLocationSettingUseCase
) {

    /**
     * Callback currently registered with the fused client; null when no updates are active, so
     * stopping or restarting removes it once and then clears it.
     */
    private var locationCallback: LocationCallback? = null

    /**
     * Behavior subjects replay their latest value to new subscribers, and toSerialized lets
     * location and network callbacks call onNext from different threads.
     */
    private val checkInStateSubject: Subject<CheckInLocationState> = BehaviorSubject.create<CheckInLocationState>().toSerialized()
    private val storeListSubject: Subject<List<Store>> = BehaviorSubject.create<List<Store>>().toSerialized()
    /**
     * distinctUntilChanged drops repeated equal states, so subscribers and nearbyStores only see
     * changes.
     */
    private val checkInStateStream: Observable<CheckInLocationState> = checkInStateSubject.hide().distinctUntilChanged()
    private val storeListStream: Observable<List<Store>> = storeListSubject.hide()

    /**
     * The check-in radius, -1 until the store list has been fetched.
     */
    var radius = -1
        private set
        /**
         * The getter and setRadius both lock on this controller, so the stream pipeline reads the
         * latest value set by fetchStores.
         */
        @Synchronized get

    /**
     * The event stream that represents the state of a check-in location.
     */
    val checkInState: Observable<CheckInLocationState>
        get() = checkInStateStream

    /**
     * The event stream represents stores that which are in a check-in area and not, reversely.
     */
    val nearbyStores: Observable<NearbyStores> = Observables.combineLatest(
        checkInStateStream,
        storeListStream
    )
        .filter { (checkInState, _) -> checkInState is CheckInLocationState.LocationAvailable }
        .map {
            val (checkInState, stores) = it
            val location = (checkInState as CheckInLocationState.LocationAvailable).location

            Pair(location, stores)
        }
        .map {
            val (location, stores) = it
            // The radius is read on every emission, so a value set by a later fetchStores applies
            // from the next location or store list onward.
            val inRadius = radius.toDouble()

            // A negative radius means fetchStores has not set it yet; throwing here sends an error
            // to the subscribers of nearbyStores.
            if (inRadius < 0) {
                throw IllegalStateException("The radius to check-in is not gained before.")
            }
            /**
             * The distance between the current location and each store is calculated.
             */
            val distances = stores.map { Pair(it, SphericalUtil.computeDistanceBetween(location, it.location)) }
            /**
             * Stores which are closer than 5000 to the current location are held.
             */
            val closeStores = distances.filter { (_, distance) -> distance < 5_000.0 }
            /**
             * Stores are split into those in the check-in radius and those out of it.
             */
            val inStores = arrayListOf<Store>()
            val outStores = arrayListOf<Store>()
            for (closeStore in closeStores) {
                val store = closeStore.first
                // Distances are in metres: with radius 300, a store at 250 m goes to inStores, one
                // at 800 m to outStores, and one at 6000 m was already dropped by the 5 km filter.
                if (closeStore.second < inRadius) {
                    inStores.add(store)
                } else {
                    outStores.add(store)
                }
            }

            NearbyStores(inStores, outStores)
        }
        .share()
        .hide()

    private fun setRadius(newRadius: Int) {
        synchronized(this) {
            this.radius = newRadius
        }
    }

    /**
     * Sets checkedIn on each store whose number appears in the checked-in history, changing the
     * store objects in place, then publishes the list. If the history request fails, the unmarked
     * list is published instead, so nearbyStores still gets stores.
     */
    private fun checkInStores(storeList: List<Store>): Completable = apiClient.fetchCheckedInList()
            .map { checkedInList ->
                checkedInList.items.forEach { history ->
                    storeList.filter { history.storeNumber == it.number }.forEach { it.checkedIn = true }
                }

                storeList
            }
            .onErrorReturn { storeList }
            .doOnSuccess { storeListSubject.onNext(it) }
            .doOnError {
                Timber.e(it)
                checkInStateSubject.onNext(CheckInLocationState.NetworkUnavailable)
            }
            .ignoreElement()

    /**
     * Stores the radius before mapping items, builds lookup maps keyed by code for toStore, then
     * hands the list to checkInStores. A failure is logged, published as NetworkUnavailable and
     * still passed to the caller.
     */
    fun fetchStores(): Completable = apiClient.fetchStoreList()
            .map {
                // associateBy keeps the last entry when two products or types share a code.
                val identifiedProducts = it.products.associateBy { it.code }
                val categories = it.types.associateBy { it.code }

                setRadius(it.checkinRadius.toInt())

                it.items.map { it.toStore(identifiedProducts, categories) }
            }
            .flatMapCompletable(::checkInStores)
            .doOnError {
                Timber.e(it)
                checkInStateSubject.onNext(CheckInLocationState.NetworkUnavailable)
            }

    /**
     * An error is published as NetworkUnavailable and still delivered to the subscriber of the
     * returned Single.
     */
    fun checkIn(storeNumber: String): Single<CheckInResult> = apiClient.checkIn(storeNumber)
            .doOnError {
                Timber.e(it)
                checkInStateSubject.onNext(CheckInLocationState.NetworkUnavailable)
            }

    fun stopLocationUpdates() {
        locationCallback?.let {
            fusedLocationClient.removeLocationUpdates(it)
            this.locationCallback = null
        }
    }

    /**
     * One-shot read of the cached fix; a null result, meaning no fix is known, becomes
     * LocationUnavailable.
     */
    fun requestLastLocation() {
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    checkInStateSubject.onNext(CheckInLocationState.LocationAvailable(
                        LatLng(location.latitude, location.longitude)
                    ))
                } else {
                    checkInStateSubject.onNext(CheckInLocationState.LocationUnavailable)
                }
            }
            .addOnFailureListener {
                // A task failure is logged and published as LocationUnavailable, so the state
                // subject stays open for later updates.
                Timber.e(it)
                checkInStateSubject.onNext(CheckInLocationState.LocationUnavailable)
            }
    }

    /**
     * Removes any previous callback, then starts updates either directly or after a settings
     * check. When the check fails with a resolvable exception, onError receives it so the caller
     * can have the user change settings; other failures start nothing.
     */
    fun startLocationTracking(
        noSettingsCheck: Boolean,
        onError: (ResolvableApiException) -> Unit
    ) {
        /**
         * Reset callback
         */
        locationCallback?.let {
            fusedLocationClient.removeLocationUpdates(it)
            this.locationCallback = null
        }

        /**
         * Request to change the acc and interval of location requesting.
         */
        val locationRequest = LocationRequest().apply {
            setPriority(100)
            // Updates are requested every second and accepted no faster than once per second.
            setInterval(1_000)
            setFastestInterval(1_000)
        }

        /**
         * Check the location settings before requesting updates.
         */
        if (!noSettingsCheck) {

            val request = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .build()

            settingsClient.checkLocationSettings(request)
                .addOnSuccessListener {
                    startLocationUpdates(locationRequest)
                }
                .addOnFailureListener {
                    if (it is ResolvableApiException) {
                        onError(it)
                    }
                }
        } else {
            startLocationUpdates(locationRequest)
        }
    }

    private fun startLocationUpdates(locationRequest: LocationRequest) {
        // The callback is assigned to the field before registration, so stopLocationUpdates can
        // remove it later.
        locationCallback = object : LocationCallback() {
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                Timber.d("availability: " + locationAvailability.isLocationAvailable)
                // When location becomes unavailable, the current GPS and network provider switches
                // are passed to the use case.
                if (!locationAvailability.isLocationAvailable) {
                    checkInLocationSettingUseCase.execute(
                           LocationSetting(
                        locationSettingProvider.isGpsEnabled(),
                        locationSettingProvider.isNetworkEnabled()
                                )
                    )

                }
            }

            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)

                /**
                 * Publish the state of the latest location.
                 */
                val checkInLocationState = locationResult.lastLocation
                        ?.let {
                            val current = LatLng(it.latitude, it.longitude)

                            Timber.d("location update:$current")
                            CheckInLocationState.LocationAvailable(current)
                        }
                        ?: CheckInLocationState.LocationUnavailable

                // A result without a last location publishes LocationUnavailable.
                checkInStateSubject.onNext(checkInLocationState)
            }
        }.apply {
            // A null looper makes the client deliver callbacks on the calling thread's looper.
            fusedLocationClient.requestLocationUpdates(locationRequest, this, null)
        }
    }

}
