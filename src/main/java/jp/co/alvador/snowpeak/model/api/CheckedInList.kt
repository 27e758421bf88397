/*
 * Wrapper for the list of check-in histories inside the JSON "items" array.
 */
package jp.co.alvador.snowpeak.model.api

data class CheckedInList(
    val items: List<CheckInHistory>
)
