/*
 * Serializable pair of an integer code and its display name.
 */
package jp.co.alvador.snowpeak.model.api

import java.io.Serializable

data class RepairCodeTableInt(
    val code: Int,
    val name: String
) : Serializable
