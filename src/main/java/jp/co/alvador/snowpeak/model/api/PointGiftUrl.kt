/*
 * Gift URL carrying ssi and dsi values, either of which may be null.
 */
package jp.co.alvador.snowpeak.model.api

data class PointGiftUrl(val url: String, val ssi: String?, val dsi: String?)
