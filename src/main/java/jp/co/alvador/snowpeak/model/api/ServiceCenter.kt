package jp.co.alvador.snowpeak.model.api

import Z6.e_2
import marker.Marked
import java.io.Serializable

/**
 * Implements java.io.Serializable, so any new property must also be serializable, as String and
 * Int are.
 */
data class ServiceCenter(
    val address: String,
    val code: Int,
    @e_2(name = "postal_code") val postalCode: String,
    @property:Marked val section: String,
    @e_2(name = "section_name") val sectionName: String,
    @e_2(name = "tel") val phoneNumber: String,
) : Serializable
