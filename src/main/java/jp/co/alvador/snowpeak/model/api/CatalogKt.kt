/*
 * Wraps a Catalog's image URL as a LoadableImage.Url inside a DigitalCatalogImage.
 */
package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.model.ui.DigitalCatalogImage
import jp.co.alvador.snowpeak.model.ui.LoadableImage

fun Catalog.toImage(): DigitalCatalogImage =
    DigitalCatalogImage(LoadableImage.Url(imageUrl, 2131230999, 2131230999))
