/*
 * An error body with a nullable errors list plus phone_number and postal_code strings.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class RepairFormatError (
        val errors: List<RepairKarteRegisterDetail>?,
        @Json(name = "phone_number") val phoneNumber: String? = "",
        @Json(name = "postal_code") val postalCode: String? = ""
)
