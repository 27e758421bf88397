package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.model.ui.DisplayableAddress

/**
 * Fills a ByName address from the return recipient, so the name and phone number are kept along
 * with the postal fields.
 */
fun RepairInfoReturn.toDisplayableAddress(): DisplayableAddress =
        // returns return recipient information
        DisplayableAddress.ByName(
                postcode = this.postalCode,
                prefectureCode = this.prefectureCode,
                address1 = this.address1,
                address2 = this.address2,
                lastName = this.lastName,
                firstName = this.firstName,
                telephoneNumber = this.phoneNumber
        )

/**
 * Keeps only the postal fields; the recipient's name and phone number are left out.
 */
fun RepairInfoReturn.toDisplayableOnlyAddress(): DisplayableAddress =
        DisplayableAddress.AddressOnly(
                postcode = this.postalCode,
                prefectureCode = this.prefectureCode,
                address1 = this.address1,
                address2 = this.address2
        )
