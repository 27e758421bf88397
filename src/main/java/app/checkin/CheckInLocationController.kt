package app.checkin

import api.ApiClient
import b8.k_2
import b8.r_2
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng
import jp.co.alvador.snowpeak.model.Store
import jp.co.alvador.snowpeak.model.api.CheckInResult
import jp.co.alvador.snowpeak.model.setting.LocationSetting
import jp.co.alvador.snowpeak.model.ui.CheckInLocationState
import jp.co.alvador.snowpeak.model.ui.NearbyStores
import location.LocationSettingProvider
import usecase.CheckInLocationSettingUseCase
import y8.d_2

/**
 * Emits location states and stores through streams; fetchStores must run first so that radius is
 * set before nearbyStores needs it.
 */
class CheckInLocationController(
    private val apiClient: ApiClient,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val settingsClient: SettingsClient,
    private val locationSettingProvider: LocationSettingProvider,
    private val checkInLocationSettingUseCase: CheckInLocationSettingUseCase
) {

    private var locationCallback: LocationCallback? = null

    private val checkInStateSubject: d_2<CheckInLocationState> = y8.a_2.h0<CheckInLocationState>().f0()
    private val storeListSubject: d_2<List<Store>> = y8.a_2.h0<List<Store>>().f0()
    private val checkInStateStream: k_2<CheckInLocationState> = checkInStateSubject.D().o()
    private val storeListStream: k_2<List<Store>> = storeListSubject.D()

    /**
     * The check-in radius, -1 until the store list has been fetched.
     */
    var radius = -1
        private set
        @Synchronized get

    /**
     * The event stream that represents the state of a check-in location.
     */
    val checkInState: k_2<CheckInLocationState>
        get() = checkInStateStream

    /**
     * The event stream represents stores that which are in a check-in area and not, reversely.
     */
    val nearbyStores: k_2<NearbyStores> = s8.b_2.a_5.a(
        checkInStateStream,
        storeListStream
    )
        .x { (checkInState, _) -> checkInState is CheckInLocationState.LocationAvailable }
        .G {
            val (checkInState, stores) = it
            val location = (checkInState as CheckInLocationState.LocationAvailable).location

            Pair(location, stores)
        }
        .G {
            val (location, stores) = it
            // radius is set in fetchStores before the store list is pushed to storeListSubject. It
            // stays negative only if that never ran or the server sent a negative radius.
            val inRadius = radius.toDouble()

            if (inRadius < 0) {
                throw IllegalStateException("The radius to check-in is not gained before.")
            }
            /**
             * The distance between the current location and each store is calculated.
             */
            val distances = stores.map { Pair(it, y6.f_2.b(location, it.location)) }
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
                // With radius 300, a store at 299.9 is in, one at 300 is out, 4999 is out and 5000
                // is dropped.
                if (closeStore.second < inRadius) {
                    inStores.add(store)
                } else {
                    outStores.add(store)
                }
            }

            NearbyStores(inStores, outStores)
        }
        .O()
        .D()

    private fun setRadius(newRadius: Int) {
        synchronized(this) {
            this.radius = newRadius
        }
    }

    /**
     * Flags each store whose number matches a checked-in history entry. Repeated history entries
     * just set the flag again, and other stores keep their current flag.
     */
    private fun checkInStores(storeList: List<Store>): b8.b_2 = apiClient.fetchCheckedInList()
            .q { checkedInList ->
                checkedInList.items.forEach { history ->
                    storeList.filter { history.storeNumber == it.number }.forEach { it.checkedIn = true }
                }

                // The same list instance is returned, with its Store objects changed in place.
                storeList
            }
            .w { storeList }
            .j { storeListSubject.c(it) }
            .h {
                Rb.a_2.a.c(it)
                // Failures also reach check-in state subscribers as NetworkUnavailable.
                checkInStateSubject.c(CheckInLocationState.NetworkUnavailable)
            }
            .o()

    fun fetchStores(): b8.b_2 = apiClient.fetchStoreList()
            .q {
                // With duplicate codes, the last entry wins.
                val identifiedProducts = it.products.associateBy { it.code }
                val categories = it.types.associateBy { it.code }

                // Set before the stores are published, so the radius check in nearbyStores passes.
                setRadius(it.checkinRadius.toInt())

                it.items.map { it.toStore(identifiedProducts, categories) }
            }
            .n(::checkInStores)
            .g {
                Rb.a_2.a.c(it)
                checkInStateSubject.c(CheckInLocationState.NetworkUnavailable)
            }

    fun checkIn(storeNumber: String): r_2<CheckInResult> = apiClient.checkIn(storeNumber)
            .h {
                Rb.a_2.a.c(it)
                checkInStateSubject.c(CheckInLocationState.NetworkUnavailable)
            }

    fun stopLocationUpdates() {
        locationCallback?.let {
            fusedLocationClient.removeLocationUpdates(it)
            // Cleared so that a repeated call does nothing.
            this.locationCallback = null
        }
    }

    fun requestLastLocation() {
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    checkInStateSubject.c(CheckInLocationState.LocationAvailable(
                        LatLng(location.latitude, location.longitude)
                    ))
                } else {
                    // No cached fix is reported as LocationUnavailable, not as an error.
                    checkInStateSubject.c(CheckInLocationState.LocationUnavailable)
                }
            }
            .addOnFailureListener {
                // A task failure goes to the state subject as an error, unlike the API calls,
                // which publish NetworkUnavailable.
                checkInStateSubject.onError(it)
            }
    }

    fun startLocationTracking(
        noSettingsCheck: Boolean,
        onError: (ResolvableApiException) -> Unit
    ) {
        /**
         * Reset callback
         */
        locationCallback?.let {
            // Without this, an earlier callback would stay registered and keep publishing next to
            // the new one.
            fusedLocationClient.removeLocationUpdates(it)
            this.locationCallback = null
        }

        /**
         * Request to change the acc and interval of location requesting.
         */
        val locationRequest = LocationRequest().apply {
            n0(100)
            l0(1_000)
            k0(1_000)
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
                    // Failures that cannot be resolved are ignored, and no updates start.
                    if (it is ResolvableApiException) {
                        onError(it)
                    }
                }
        } else {
            startLocationUpdates(locationRequest)
        }
    }

    private fun startLocationUpdates(locationRequest: LocationRequest) {
        locationCallback = object : LocationCallback() {
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                Rb.a_2.a.a("availability: " + locationAvailability.isLocationAvailable)
                if (!locationAvailability.isLocationAvailable) {
                    // Runs only when the provider reports location as unavailable, using the
                    // coordinates from locationSettingProvider.
                    checkInLocationSettingUseCase.execute(
                           LocationSetting(
                        locationSettingProvider.latitude,
                        locationSettingProvider.longitude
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

                            Rb.a_2.a.a("location update:$current")
                            CheckInLocationState.LocationAvailable(current)
                        }
                        ?: CheckInLocationState.LocationUnavailable

                checkInStateSubject.c(checkInLocationState)
            }
        }.apply {
            // The registered instance is stored in locationCallback so the stop methods can remove
            // it.
            fusedLocationClient.requestLocationUpdates(locationRequest, this, null)
        }
    }

}
