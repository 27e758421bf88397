/*
 * Pairs a phone number and postal code, sent as phone_number and postal_code.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class RepairFormatPost (
        @Json(name = "phone_number") val phoneNumber: String?,
        @Json(name = "postal_code") val postalCode: String?
)
