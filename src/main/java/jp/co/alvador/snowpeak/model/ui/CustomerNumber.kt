/*
 * Wraps a Gtin as a customer number and delegates CharSequence and toString to it; the String
 * constructor builds a JanCode.
 */
package jp.co.alvador.snowpeak.model.ui

import jp.co.alvador.snowpeak.model.data.Gtin

data class CustomerNumber(private val rawValue: Gtin) : CharSequence by rawValue {
    constructor(value: String) : this(rawValue = Gtin.JanCode(value))

    fun toGtin(): Gtin {
        return rawValue
    }

    override fun toString(): String {
        return rawValue.toString()
    }
}
