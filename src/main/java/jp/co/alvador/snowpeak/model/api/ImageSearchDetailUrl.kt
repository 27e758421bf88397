/*
 * Carries a URL string together with ssi and dsi, either of which may be null.
 */
package jp.co.alvador.snowpeak.model.api

data class ImageSearchDetailUrl(
    val url: String,
    val ssi: String?,
    val dsi: String?,
)
