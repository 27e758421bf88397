/*
 * Single-field model whose notice string is read by its property name.
 */
package jp.co.alvador.snowpeak.model.api

data class RepairNotice(
    val notice: String
)
