/*
 * Style category grid contract: an adapter, a span size lookup setting how many columns each item
 * spans, and the category shown.
 */
package app.ui.presenter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.alvador.snowpeak.model.ui.StyleCategory

interface StyleCategoryGridView {
    fun setAdapter(adapter: RecyclerView.Adapter<*>)
    fun setSpanSizeLookup(spanSizeLookup: GridLayoutManager.SpanSizeLookup)
    fun showStyleCategory(styleCategory: StyleCategory)
}
