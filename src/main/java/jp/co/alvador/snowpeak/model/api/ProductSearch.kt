/*
 * Holds the related products returned by a search plus a nullable next string.
 */
package jp.co.alvador.snowpeak.model.api

data class ProductSearch(val items: List<RelatedProduct>, val next: String?)
