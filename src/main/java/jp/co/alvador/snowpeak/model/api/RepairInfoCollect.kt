package jp.co.alvador.snowpeak.model.api

import json.JsonName
import java.io.Serializable

/**
 * The JSON key tel is read into phoneNumber. Every field is non-null, and prefectureCode is an
 * Int.
 */
data class RepairInfoCollect(
        val address1: String,
        val address2: String,
        @JsonName(name = "collect_on") val collectOn: String,
        @JsonName(name = "collect_time") val collectTime: String,
        @JsonName(name = "first_name") val firstName: String,
        @JsonName(name = "last_name") val lastName: String,
        @JsonName(name = "postal_code") val postalCode: String,
        @JsonName(name = "prefecture_code") val prefectureCode: Int,
        @JsonName(name = "tel") val phoneNumber: String
): Serializable
