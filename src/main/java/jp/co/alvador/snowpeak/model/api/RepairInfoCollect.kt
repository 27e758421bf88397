/*
 * Holds a collection request's name, address, contact number and collect_on and collect_time
 * strings, read from snake_case JSON keys.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * The JSON key tel fills phoneNumber, and prefectureCode is the only non-string field.
 */
data class RepairInfoCollect(
        val address1: String,
        val address2: String,
        @Json(name = "collect_on") val collectOn: String,
        @Json(name = "collect_time") val collectTime: String,
        @Json(name = "first_name") val firstName: String,
        @Json(name = "last_name") val lastName: String,
        @Json(name = "postal_code") val postalCode: String,
        @Json(name = "prefecture_code") val prefectureCode: Int,
        @Json(name = "tel") val phoneNumber: String
): Serializable
