/*
 * Serializable Moshi model of a repair result that maps snake_case keys to properties.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * The delivery fields and payMeansCode are nullable, mediaUrl holds a list of strings, and both
 * report fields are non-null.
 */
data class RepairKarteResult(
    @Json(name = "delivery_number") val deliveryNumber: String?,
    @Json(name = "delivery_url") val deliveryUrl: String?,
    @Json(name = "media_url") val mediaUrl: List<String>,
    @Json(name = "pay_means_code") val payMeansCode: Int?,
    @Json(name = "report_message") val reportMessage: String,
    @Json(name = "report_text") val reportText: String
) : Serializable
