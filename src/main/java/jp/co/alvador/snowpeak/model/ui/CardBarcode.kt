/*
 * Pairs a Base64-encoded barcode image with its GTIN number.
 */
package jp.co.alvador.snowpeak.model.ui

import jp.co.alvador.snowpeak.model.data.Base64EncodedString
import jp.co.alvador.snowpeak.model.data.Gtin

data class CardBarcode(
    val image: Base64EncodedString,
    val number: Gtin
)
