/*
 * Repair customer address with a count; only count is mutable, and it still feeds equals and
 * hashCode.
 */
package jp.co.alvador.snowpeak.model.ui

data class RepairCustomerAddressAddCount(
    val address1: String,
    val address2: String,
    val firstName: String,
    val lastName: String,
    val postalCode: String,
    val prefectureCode: Int,
    val phoneNumber: String,
    var count: Int
)
