/*
 * Holds a product detail URL together with nullable ssi and dsi strings.
 */
package jp.co.alvador.snowpeak.model.api

data class ProductDetailUrl(val url: String, val ssi: String?, val dsi: String?)
