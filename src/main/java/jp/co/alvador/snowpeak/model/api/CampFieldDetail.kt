/*
 * Holds one camp field as parsed from JSON by Moshi, with snake_case keys mapped through @Json.
 * Email, phone, postal code and URL default to null; the other fields have no defaults.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class CampFieldDetail(
    @Json(name = "email") val email: String? = null,
    @Json(name = "id") val id: String,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "name") val name: String,
    @Json(name = "phone_number") val phoneNumber: String? = null,
    @Json(name = "plans") val plans: List<CampFieldPlan>,
    @Json(name = "postal_code") val postalCode: String? = null,
    @Json(name = "url") val url: String? = null
)
