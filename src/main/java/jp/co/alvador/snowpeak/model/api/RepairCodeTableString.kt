/*
 * Serializable pair of a string code and its display name.
 */
package jp.co.alvador.snowpeak.model.api

import java.io.Serializable

data class RepairCodeTableString(
    val code: String,
    val name: String
) : Serializable
