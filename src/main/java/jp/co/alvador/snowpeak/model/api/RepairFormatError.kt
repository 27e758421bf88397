package jp.co.alvador.snowpeak.model.api

import json.JsonName

/**
 * Phone and postal fields fall back to empty strings when omitted.
 */
data class RepairFormatError (
        val errors: List<RepairKarteRegisterDetail>?,
        @JsonName(name = "phone_number") val phoneNumber: String? = "",
        @JsonName(name = "postal_code") val postalCode: String? = ""
)
