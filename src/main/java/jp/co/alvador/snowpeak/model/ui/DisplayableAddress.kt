/*
 * Formats a postal address as display text; each sealed case builds its own layout in toString.
 */
package jp.co.alvador.snowpeak.model.ui

import jp.co.alvador.snowpeak.model.data.Prefecture

sealed class DisplayableAddress {

    data class AddressOnly(
        val postalCode: String,
        val prefecture: Int,
        val address1: String,
        val address2: String
    ) : DisplayableAddress() {
        override fun toString(): String {
            // Keeps everything on one line, separated by single spaces, after the 〒 postal mark.
            return "〒$postalCode ${Prefecture.of(prefecture)} $address1 $address2"
        }
    }

    data class AddressAndPhoneNumber(
        val postalCode: String,
        val prefecture: Int,
        val address1: String,
        val address2: String,
        val phoneNumber: String
    ) : DisplayableAddress() {
        override fun toString(): String {
            // Three lines: postal code, then prefecture and address, then the phone number with no
            // label.
            return "〒$postalCode\n${Prefecture.of(prefecture)} $address1 $address2\n$phoneNumber"
        }
    }

    data class ByName(
        val postalCode: String,
        val prefecture: Int,
        val address1: String,
        val address2: String,
        val lastName: String,
        val firstName: String,
        val phoneNumber: String
    ) : DisplayableAddress() {
        override fun toString(): String {
            // Four lines; last and first name are joined with no space between them, and the phone
            // gets a TEL: prefix.
            return "〒$postalCode\n${Prefecture.of(prefecture)} $address1 $address2\n$lastName$firstName\nTEL:$phoneNumber"
        }
    }
}
