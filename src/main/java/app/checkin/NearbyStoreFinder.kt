/*
 * Feeds map-screen store lists through chained BehaviorSubjects. fetchStores pushes the converted
 * API list into apiStoresSubject. The init chains combine the latest filter with that list into
 * filteredStoresSubject, then combine the debounced visible region with the filtered list into
 * regionStoresSubject. Nothing reaches filteredStoresSubject until a filter has been emitted and
 * the list has arrived, and nothing reaches regionStoresSubject until a region has also been
 * emitted. locationSubject is fed separately by startLocationUpdates and takes no part in either
 * chain.
 */
package app.checkin

import android.location.Location
import app.api.SnowPeakApi2 as ApiClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion
import io.reactivex.rxjava3.functions.Function
import jp.co.alvador.snowpeak.model.BringStore
import jp.co.alvador.snowpeak.model.StoreFilter
import jp.co.alvador.snowpeak.model.api.BringStoreList
import com.google.android.gms.location.FusedLocationProviderClient
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.concurrent.TimeUnit
import timber.log.Timber

class NearbyStoreFinder(
    private val apiClient: ApiClient,
    private val fusedLocationClient: FusedLocationProviderClient
) {
    val locationSubject: Subject<LatLng> = BehaviorSubject.create()
    val filterSubject: Subject<StoreFilter> = BehaviorSubject.create()
    private val apiStoresSubject: Subject<List<BringStore>> = BehaviorSubject.create()
    val filteredStoresSubject: Subject<List<BringStore>> = BehaviorSubject.create()
    val visibleRegionSubject: Subject<VisibleRegion> = BehaviorSubject.create()
    val regionStoresSubject: Subject<List<BringStore>> = BehaviorSubject.create()

    /**
     * The Single's success is forwarded as onNext followed by onComplete, so apiStoresSubject
     * completes after the first list and later onNext calls on it are ignored. A request error
     * also terminates it.
     */
    fun fetchStores(){
        apiClient.fetchBringStoreList()
            .map (ToStores)
            .toObservable()
            .observeOn(Schedulers.io())
            .subscribe(apiStoresSubject)
    }

    fun startLocationUpdates() {
        fusedLocationClient
            .lastLocation
            .addOnSuccessListener (this::emitLocation)
            .addOnFailureListener(this::emitError)
    }

    /**
     * lastLocation may deliver null when no cached fix exists; in that case nothing is emitted.
     */
    private fun emitLocation(location: Location?) {
        location?.let {
            locationSubject.onNext(LatLng(it.latitude, it.longitude))
        }
    }

    private fun emitError(exception: Exception) {
        // A failed lookup leaves locationSubject open, so later locations can still be delivered
        // through it.
        Timber.w(exception, "Last location lookup failed")
    }

    init {
        // These chains sit below the subject properties because initializers run in textual order,
        // so every subject already exists here.
        Observables.combineLatest(filterSubject, apiStoresSubject)
            .map(ExtractStores)
            .subscribe(filteredStoresSubject)

        // A region is used only after 500 ms pass with no newer region, which drops the rapid
        // updates produced while the map moves.
        Observables.combineLatest(
            visibleRegionSubject.debounce(500, TimeUnit.MILLISECONDS),
            filteredStoresSubject
        )
            .map(FilterStoresByRegion)
            .subscribe(regionStoresSubject)
    }

    private object ToStores : Function<BringStoreList, List<BringStore>> {
        override fun apply(resp: BringStoreList): List<BringStore> {
            return resp.items.map {
                it.toStore()
            }
        }
    }

    /**
     * The filter value is only a trigger: the store list is passed on unchanged whenever either
     * input emits.
     */
    private object ExtractStores : Function<Pair<StoreFilter, List<BringStore>>, List<BringStore>> {
        override fun apply(o: Pair<StoreFilter, List<BringStore>>): List<BringStore> {
            return o.second
        }
    }

    private object FilterStoresByRegion : Function<Pair<VisibleRegion, List<BringStore>>, List<BringStore>> {
        override fun apply(o: Pair<VisibleRegion, List<BringStore>>): List<BringStore> {
            val region = o.first
            // A store is kept only when its location lies inside the region's bounding
            // LatLngBounds.
            return o.second.filter { store ->
                region.latLngBounds.contains(store.location)
            }
        }
    }
}
