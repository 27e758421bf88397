/*
 * Adapts color style variations into a key provider by wrapping each variation's code as a
 * ProductCode, rebuilt on every access.
 */
package productselection

import jp.co.alvador.snowpeak.model.api.StyleVariation
import jp.co.alvador.snowpeak.model.data.ProductCode
import jp.co.alvador.snowpeak.model.ui.HasProductCode

class ColorListKeyProvider(colorVariations: List<StyleVariation>) : ProductListKeyProvider<HasProductCode>(
    colorVariations.map { object : HasProductCode { override val code: ProductCode get() = ProductCode(it.code) } }
)
