/*
 * Holds one digital catalog image given as a LoadableImage.Url.
 */
package jp.co.alvador.snowpeak.model.ui

data class DigitalCatalogImage(val image: LoadableImage.Url)
