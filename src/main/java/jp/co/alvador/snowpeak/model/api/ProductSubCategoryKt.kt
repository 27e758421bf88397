/*
 * Maps an API sub-category to the UI model, wrapping its image URL in a LoadableImage that
 * receives the same fallback drawable for both drawable arguments.
 */
package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.LoadableImage
import jp.co.alvador.snowpeak.model.ui.ProductSubCategory as UiProductSubCategory

fun ProductSubCategory.toUiProductSubCategory() =
		UiProductSubCategory(
				code,
				LoadableImage.of(imageURL, R.drawable.fallback_category_product_image, R.drawable.fallback_category_product_image),
				name)
