/*
 * Loads the shop list and splits it into two filter lists, product lines and store types, each
 * pushed into its own BehaviorSubject. Callers subscribe to the two subjects and call
 * fetchStoreFilters to start a load. Because the subjects are BehaviorSubjects, a subscriber that
 * arrives after a load still receives the latest list.
 */
package app.checkin

import app.api.SnowPeakApi2 as ApiClient
import jp.co.alvador.snowpeak.model.api.ProductLine
import jp.co.alvador.snowpeak.model.api.StoreList
import jp.co.alvador.snowpeak.model.api.StoreType
import jp.co.alvador.snowpeak.model.ui.StoreFilterObject
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

class StoreFilterRepository @javax.inject.Inject constructor(private val apiClient: ApiClient) {
    /**
     * Both subjects are exposed as Subject, so outside code can also push values or errors into
     * them.
     */
    val productLineFilters: Subject<List<StoreFilterObject>> = BehaviorSubject.create()
    val storeTypeFilters: Subject<List<StoreFilterObject>> = BehaviorSubject.create()

    fun fetchStoreFilters() {
        // One shared upstream request feeds both filter streams.
        val connectable = apiClient.fetchShopList()
                .map(StoreListSplitMapper::map)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .publish()

        // Both subscribers must be attached before connect() below, because a subscription added
        // afterward would miss the single emission.
        connectable
                .map(ProductLineFilterMapper::map)
                .subscribe({ productLineFilters.onNext(it) }, { productLineFilters.onError(it) })

        connectable
                .map(StoreTypeFilterMapper::map)
                .subscribe({ storeTypeFilters.onNext(it) }, { storeTypeFilters.onError(it) })

        // Connecting subscribes upstream once on the io scheduler, so each fetchStoreFilters call
        // makes one fetchShopList request.
        connectable.connect()
    }

    private object StoreListSplitMapper {
        fun map(it: StoreList): Pair<List<ProductLine>, List<StoreType>> =
                Pair(it.products, it.types)
    }

    private object ProductLineFilterMapper {
        fun map(pair: Pair<List<ProductLine>, List<StoreType>>): List<StoreFilterObject> {
            val filters = mutableListOf<StoreFilterObject>()
            // Entries for which StoreFilterObject.of returns null are dropped; for example, three
            // product lines with one unmapped yield two filters.
            pair.first.forEach {
                StoreFilterObject.of(it)?.let { filters.add(it) }
            }
            return filters
        }
    }

    private object StoreTypeFilterMapper {
        fun map(pair: Pair<List<ProductLine>, List<StoreType>>): List<StoreFilterObject> {
            val filters = mutableListOf<StoreFilterObject>()
            pair.second.forEach {
                StoreFilterObject.of(it)?.let { filters.add(it) }
            }
            return filters
        }
    }
}
