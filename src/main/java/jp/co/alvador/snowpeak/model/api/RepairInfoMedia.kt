/*
 * Wraps a non-null list of media entries, each a RepairInfoMediaDetail.
 */
package jp.co.alvador.snowpeak.model.api

data class RepairInfoMedia(
        val media: List<RepairInfoMediaDetail>
)
