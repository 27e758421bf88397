/*
 * Groups a list of child code entries under one parent entry.
 */
package jp.co.alvador.snowpeak.model.api

import java.io.Serializable

data class RepairConditionTable(
        val children: List<RepairCodeTableInt>,
        val parent: RepairCodeTableInt
): Serializable
