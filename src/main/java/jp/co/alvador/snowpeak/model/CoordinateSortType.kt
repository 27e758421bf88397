/*
 * Two sort orders for coordinates, each with a lowercase string value.
 */
package jp.co.alvador.snowpeak.model

enum class CoordinateSortType(val value: String) {
  TIME("time"),
  PAGE_VIEWS("pv")
}
