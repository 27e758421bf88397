/*
 * Wraps the JSON list of banners that the home feed converts.
 */
package jp.co.alvador.snowpeak.model.api

data class Banners(
    val banners: List<Banner>
)
