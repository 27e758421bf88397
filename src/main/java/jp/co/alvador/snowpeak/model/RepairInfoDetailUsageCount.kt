/*
 * Pairs a usage-count title and Int code with a selected flag.
 */
package jp.co.alvador.snowpeak.model

data class RepairInfoDetailUsageCount(val title: String, val code: Int, val selected: Boolean)
