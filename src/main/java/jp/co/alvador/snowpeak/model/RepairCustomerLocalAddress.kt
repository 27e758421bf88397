/*
 * Holds a mutable, Serializable return address for a repair customer, with the prefecture stored
 * as an Int.
 */
package jp.co.alvador.snowpeak.model

import java.io.Serializable

data class RepairCustomerLocalAddress(
        var returnPrefecture: Int,
        var returnCity: String,
        var returnAddressCode: String,
        var returnFirstName: String,
        var returnLastName: String,
        var returnPostalCode: String,
        var returnTel: String
) : Serializable
