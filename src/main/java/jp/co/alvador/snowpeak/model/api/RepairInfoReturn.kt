/*
 * Holds a return recipient's name, address and phone number, mapped from snake_case JSON keys by
 * Moshi, and turns it into UI address values. The two extension functions differ only in which
 * fields they copy across.
 */
package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.model.ui.DisplayableAddress
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * The property phoneNumber is read from and written to the JSON key tel.
 */
data class RepairInfoReturn(
    val address1: String,
    val address2: String,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    @Json(name = "postal_code")
    val postalCode: String,
    @Json(name = "prefecture_code")
    val prefectureCode: Int,
    @Json(name = "tel")
    val phoneNumber: String
): Serializable

fun RepairInfoReturn.toDisplayableAddress(): DisplayableAddress =
        // returns return recipient information
        DisplayableAddress.ByName(
                postalCode = this.postalCode,
                prefecture = this.prefectureCode,
                address1 = this.address1,
                address2 = this.address2,
                lastName = this.lastName,
                firstName = this.firstName,
                phoneNumber = this.phoneNumber
        )

/**
 * Leaves out the names and phone number, and passes prefectureCode on unchanged as prefecture.
 */
fun RepairInfoReturn.toDisplayableOnlyAddress(): DisplayableAddress =
        DisplayableAddress.AddressOnly(
                postalCode = this.postalCode,
                prefecture = this.prefectureCode,
                address1 = this.address1,
                address2 = this.address2
        )
