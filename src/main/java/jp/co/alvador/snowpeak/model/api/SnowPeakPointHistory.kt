/*
 * Holds a point history url; ssi and dsi may be null.
 */
package jp.co.alvador.snowpeak.model.api

data class SnowPeakPointHistory(
    val url: String,
    val ssi: String?,
    val dsi: String?,
)
