/*
 * API pair of a status code string and its name.
 */
package jp.co.alvador.snowpeak.model.api

data class StatusCode(
    val code: String,
    val name: String,
)
