/*
 * Moshi-mapped service center record; @Json names map snake_case keys such as postal_code and tel.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Serializable; its fields are all String or Int.
 */
data class ServiceCenter(
    val address: String,
    val code: Int,
    @Json(name = "postal_code") val postalCode: String,
    @property:Json val section: String,
    @Json(name = "section_name") val sectionName: String,
    @Json(name = "tel") val phoneNumber: String,
) : Serializable
