/*
 * Models one product as decoded from JSON by Moshi, with each @Json annotation mapping a
 * snake_case key to a camelCase property. Nullable types mark the keys whose values may be null or
 * absent.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

/**
 * image_url feeds thumbnailURL, a separate field from the image_urls list. Moshi's Kotlin adapters
 * reject input where a non-null property has no value, so code, name, summary and the other
 * non-null properties must be present.
 */
data class Product(
  @Json(name = "min_base_price_with_tax") val minBasePriceWithTax: Int,
  @Json(name = "max_base_price_with_tax") val maxBasePriceWithTax: Int?,
  val code: String,
  val discount: String?,
  @Json(name = "image_urls") val imageURLs: List<String>?,
  @Json(name = "in_stock") val inStock: Boolean,
  val movies: List<Movie>?,
  val name: String,
  @Json(name = "online_store_url") val onlineStoreURL: String,
  @Json(name = "min_price_with_tax") val minPriceWithTax: Int?,
  @Json(name = "max_price_with_tax") val maxPriceWithTax: Int?,
  @Json(name = "product_code") val productCode: String?,
  @Json(name = "related_products") val relatedProducts: List<RelatedProduct>?,
  @Json(name = "sale_type") val saleType: List<String>,
  @Json(name = "size_variations") val sizeVariations: List<SizeVariation>?,
  val specification: List<Specification>?,
  @Json(name = "style_variations") val styleVariations: List<StyleVariation>?,
  val summary: String,
  @Json(name = "image_url") val thumbnailURL: String?,
  @Json(name = "user_manual") val userManual: String?
)
