/*
 * Bundles a repair record's required entry with its optional diagnosis and result.
 */
package jp.co.alvador.snowpeak.model.api

import java.io.Serializable

data class RepairKarte(
    val diagnosis: RepairKarteDiagnosis?,
    val entry: RepairKarteEntry,
    val result: RepairKarteResult?
): Serializable
