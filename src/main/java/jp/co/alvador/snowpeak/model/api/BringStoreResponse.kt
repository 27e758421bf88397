/*
 * Reads one store entry from JSON, renaming its snake_case keys, and converts it to the app's
 * store model.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import com.google.android.gms.maps.model.LatLng
import jp.co.alvador.snowpeak.model.BringStore
import java.io.Serializable

data class BringStoreResponse(
    val address: String,
    val address1: String,
    val address2: String,
    val id: Int,
    val images: List<String>,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    @Json(name = "postal_code") val postalCode: String,
    @Json(name = "prefecture_code") val prefectureCode: Int,
    @Json(name = "tel") val phoneNumber: String
) : Serializable {
    /**
     * Joins latitude and longitude into one LatLng and passes images on as imageURLs; the combined
     * address field is not carried over.
     */
    fun toStore(): BringStore = BringStore(
        address1 = address1,
        address2 = address2,
        id = id,
        imageURLs = images,
        location = LatLng(latitude, longitude),
        name = name,
        postalCode = postalCode,
        prefectureCode = prefectureCode,
        phoneNumber = phoneNumber
    )
}
