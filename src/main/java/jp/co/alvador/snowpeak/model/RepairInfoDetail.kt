/*
 * Pairs a titled text value with a checked flag.
 */
package jp.co.alvador.snowpeak.model

data class RepairInfoDetail(val title: String, val value: String, val check: Boolean)
