/*
 * Builds an item details lookup that maps touches on a RecyclerView to color variation codes, each
 * wrapped as a ProductCode per read.
 */
package productselection

import androidx.recyclerview.widget.RecyclerView
import jp.co.alvador.snowpeak.model.api.StyleVariation
import jp.co.alvador.snowpeak.model.data.ProductCode
import jp.co.alvador.snowpeak.model.ui.HasProductCode

class RecyclerColorKeyProvider(
    recyclerView: RecyclerView,
    colorVariations: List<StyleVariation>
) : RecyclerProductKeyProvider<HasProductCode>(
    recyclerView,
    colorVariations.map { object : HasProductCode { override val code: ProductCode get() = ProductCode(it.code) } }
)
