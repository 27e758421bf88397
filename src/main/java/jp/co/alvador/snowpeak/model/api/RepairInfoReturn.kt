package jp.co.alvador.snowpeak.model.api

import reflect.ApiName
import java.io.Serializable

/**
 * All fields are val, so changing the return address means replacing returnInfo with a copy.
 */
data class RepairInfoReturn(
    val address1: String,
    val address2: String,
    @ApiName(name = "first_name")
    val firstName: String,
    @ApiName(name = "last_name")
    val lastName: String,
    @ApiName(name = "postal_code")
    val postalCode: String,
    @ApiName(name = "prefecture_code")
    val prefectureCode: Int,
    @ApiName(name = "tel")
    val phoneNumber: String
): Serializable
