package jp.co.alvador.snowpeak.model.api

import json.JsonName

/**
 * Either field may be null; keys are sent as snake_case names.
 */
data class RepairFormatPost (
        @JsonName(name = "phone_number") val phoneNumber: String?,
        @JsonName(name = "postal_code") val postalCode: String?
)
