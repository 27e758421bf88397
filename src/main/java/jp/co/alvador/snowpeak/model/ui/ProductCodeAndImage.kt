/*
 * Pairs a product code with its loadable image for display.
 */
package jp.co.alvador.snowpeak.model.ui

data class ProductCodeAndImage(
    val code: String,
    val image: LoadableImage
)
