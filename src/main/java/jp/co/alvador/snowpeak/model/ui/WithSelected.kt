/*
 * Pairs any value with a flag marking whether it is selected.
 */
package jp.co.alvador.snowpeak.model.ui

data class WithSelected<T>(
  val value: T,
  val selected: Boolean
)
