/*
 * Pairs an accessory title and Int code with a checked flag.
 */
package jp.co.alvador.snowpeak.model

data class RepairInfoDetailAccessory(val title: String, val code: Int, val check: Boolean)
