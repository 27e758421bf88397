@file:JvmName("RepairInfoCollectKt")

package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.model.ui.DisplayableAddress

/**
 * collectOn and collectTime are not carried into the result.
 */
fun RepairInfoCollect.toDisplayableAddress(): DisplayableAddress =
        DisplayableAddress.ByName(
                postalCode = this.postalCode,
                prefecture = this.prefectureCode,
                address1 = this.address1,
                address2 = this.address2,
                lastName = this.lastName,
                firstName = this.firstName,
                phoneNumber = this.phoneNumber
        )
