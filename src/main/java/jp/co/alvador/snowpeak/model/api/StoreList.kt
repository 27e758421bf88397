/*
 * Store list payload: a check-in radius, the stores, plus product lines and store types.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class StoreList(
    @Json(name = "checkin_radius") val checkinRadius: Double,
    val items: List<StoreResponse>,
    val products: List<ProductLine>,
    val types: List<StoreType>,
)
