/*
 * Builds a single-selection predicate over color style variations, exposing each variation's code
 * as a ProductCode rebuilt on each read.
 */
package productselection

import jp.co.alvador.snowpeak.model.api.StyleVariation
import jp.co.alvador.snowpeak.model.data.ProductCode
import jp.co.alvador.snowpeak.model.ui.HasProductCode

class ColorSelectionPredicate(colorVariations: List<StyleVariation>) : ProductSelectionPredicate<HasProductCode>(
    colorVariations.map { object : HasProductCode { override val code: ProductCode get() = ProductCode(it.code) } }
)
