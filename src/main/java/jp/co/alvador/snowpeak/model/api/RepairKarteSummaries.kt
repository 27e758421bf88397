/*
 * Holds a count, a nullable next value and the RepairKarteList items read from repair_summaries.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class RepairKarteSummaries(
    val count: Int,
    val next: String?,
    @Json(name = "repair_summaries") val repairSummaries: List<RepairKarteList>
)
