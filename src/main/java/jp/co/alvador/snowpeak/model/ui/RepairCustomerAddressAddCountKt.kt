/*
 * Builds the address-and-phone display variant, dropping the names and count and passing
 * prefectureCode as prefecture.
 */
package jp.co.alvador.snowpeak.model.ui

fun RepairCustomerAddressAddCount.toDisplayableAddress(): DisplayableAddress =
    DisplayableAddress.AddressAndPhoneNumber(
        postalCode = postalCode,
        prefecture = prefectureCode,
        address1 = address1,
        address2 = address2,
        phoneNumber = phoneNumber
    )
