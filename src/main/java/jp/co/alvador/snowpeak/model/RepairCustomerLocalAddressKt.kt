/*
 * Turns a stored return address into a displayable address with phone number, leaving out both
 * names.
 */
package jp.co.alvador.snowpeak.model

import jp.co.alvador.snowpeak.model.ui.DisplayableAddress

fun RepairCustomerLocalAddress.toDisplayableAddress(): DisplayableAddress {
    return DisplayableAddress.AddressAndPhoneNumber(returnPostalCode, returnPrefecture, returnCity, returnAddressCode, returnTel)
}
