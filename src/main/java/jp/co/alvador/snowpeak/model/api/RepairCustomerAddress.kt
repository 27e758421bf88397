/*
 * Holds one customer address decoded by Moshi; the tel key fills phoneNumber, and prefecture_code
 * arrives as an integer while the other fields are strings.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class RepairCustomerAddress(
    @Json(name = "address1") val address1: String,
    @Json(name = "address2") val address2: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "postal_code") val postalCode: String,
    @Json(name = "prefecture_code") val prefectureCode: Int,
    @Json(name = "tel") val phoneNumber: String
)
