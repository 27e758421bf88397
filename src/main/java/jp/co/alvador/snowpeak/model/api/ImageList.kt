/*
 * Wraps a list of Image values in one holder; the list itself is never null.
 */
package jp.co.alvador.snowpeak.model.api

data class ImageList(
    val images: List<Image>,
)
