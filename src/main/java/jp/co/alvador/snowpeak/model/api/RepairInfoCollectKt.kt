@file:JvmName("RepairInfoCollectKt")

package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.model.ui.DisplayableAddress

/**
 * address1 becomes municipality and address2 becomes address. collectOn and collectTime are not
 * carried into the result.
 */
fun RepairInfoCollect.toDisplayableAddress(): DisplayableAddress =
        DisplayableAddress.ByName(
                postalCode = this.postalCode,
                prefectureCode = this.prefectureCode,
                municipality = this.address1,
                address = this.address2,
                lastName = this.lastName,
                firstName = this.firstName,
                tel = this.phoneNumber
        )
