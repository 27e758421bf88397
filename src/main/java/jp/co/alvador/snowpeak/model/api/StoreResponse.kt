package jp.co.alvador.snowpeak.model.api

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import jp.co.alvador.snowpeak.model.Store

data class StoreResponse(
    val address: String,
    val images: List<String>,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val number: String,
    @Json(name = "phone_number") val phoneNumber: String,
    val point: Boolean,
    @Json(name = "postal_code") val postalCode: String,
    val products: List<String>,
    val type: String,
    val url: String,
) {
    // 各マスターでコードを変換
    fun toStore(productMap: Map<String, ProductLine>, typeMap: Map<String, StoreType>): Store {
        // Unknown type codes fall back to StoreType("unknown", "Unknown") instead of failing.
        // Product codes missing from productMap are dropped, so the list can be shorter than the
        // response. checkedIn always starts false.
        return Store(
            number = number,
            name = name,
            type = typeMap[type] ?: StoreType("unknown", "Unknown"),
            postalCode = postalCode,
            address = address,
            phoneNumber = phoneNumber,
            products = products.map { productMap[it] }.filterNotNull(),
            hasPointDevice = point,
            location = LatLng(latitude, longitude),
            imageURLs = images,
            checkedIn = false
        )
    }
}
