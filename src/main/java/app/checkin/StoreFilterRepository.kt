package app.checkin

import app.api.ApiClient
import jp.co.alvador.snowpeak.model.api.ProductLine
import jp.co.alvador.snowpeak.model.api.StoreList
import jp.co.alvador.snowpeak.model.api.StoreType
import jp.co.alvador.snowpeak.model.ui.StoreFilterObject
import y8.d_2

class StoreFilterRepository(private val apiClient: ApiClient) {
    /**
     * Product-line filters and store-type filters each go to their own field and are never mixed.
     */
    val productLineFilters: d_2<List<StoreFilterObject>> = y8.a_2.h0()
    val storeTypeFilters: d_2<List<StoreFilterObject>> = y8.a_2.h0()

    fun fetchStoreFilters() {
        // One shared upstream request feeds both filter streams.
        val connectable = apiClient.fetchStores()
                .q(StoreListSplitMapper::map)
                .C()
                .U(x8.a_2.b())
                .N()

        connectable
                .G(ProductLineFilterMapper::map)
                .e(productLineFilters)

        connectable
                .G(StoreTypeFilterMapper::map)
                .e(storeTypeFilters)

        // Kept after both branches above are attached to connectable.
        connectable.f0()
    }

    private object StoreListSplitMapper {
        fun map(it: StoreList): Pair<List<ProductLine>, List<StoreType>> =
                Pair(it.products, it.types)
    }

    private object ProductLineFilterMapper {
        /**
         * Entries for which StoreFilterObject.of returns null are dropped. The result may be
         * shorter than the input and is empty for an empty list, and input order is kept.
         */
        fun map(pair: Pair<List<ProductLine>, List<StoreType>>): List<StoreFilterObject> {
            val filters = mutableListOf<StoreFilterObject>()
            pair.first.forEach {
                StoreFilterObject.of(it)?.let { filters.add(it) }
            }
            return filters
        }
    }

    private object StoreTypeFilterMapper {
        /**
         * Same filtering as above, applied to the store types in the pair's second element.
         */
        fun map(pair: Pair<List<ProductLine>, List<StoreType>>): List<StoreFilterObject> {
            val filters = mutableListOf<StoreFilterObject>()
            pair.second.forEach {
                StoreFilterObject.of(it)?.let { filters.add(it) }
            }
            return filters
        }
    }
}
