/*
 * Pairs a URL with optional ssi and dsi strings, the same shape as ImageSearchDetailUrl.
 */
package jp.co.alvador.snowpeak.model.api

data class LifeValuePointHistoryUrl(
    val url: String,
    val ssi: String?,
    val dsi: String?,
)
