package jp.co.alvador.snowpeak.model.api

import Z6.e_2

/**
 * Product lines and store types are top-level lists beside the stores, not nested in each store.
 */
data class StoreList(
    @e_2(name = "checkin_radius") val checkinRadius: Double,
    val items: List<StoreResponse>,
    val products: List<ProductLine>,
    val types: List<StoreType>,
)
