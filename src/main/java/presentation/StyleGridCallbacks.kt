/*
 * Declares what StyleFragment's grid must offer its presenter: an adapter, a span-size lookup and
 * a category click, with navigateToStyleCategory as a delegating default.
 */
package presentation

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.alvador.snowpeak.model.ui.StyleCategory

/** The style top's category grid (StyleFragment.gridCallbacks). */
interface StyleGridCallbacks {
    fun setAdapter(adapter: RecyclerView.Adapter<*>)

    /**
     * The lookup tells the GridLayoutManager how many spans each adapter position fills.
     */
    fun setSpanSizeLookup(spanSizeLookup: GridLayoutManager.SpanSizeLookup)

    /** Opens the pictures of [styleCategory]. */
    fun onStyleClick(styleCategory: StyleCategory)

    /** The presenter's name for [onStyleClick]. */
    fun navigateToStyleCategory(styleCategory: StyleCategory) = onStyleClick(styleCategory)
}

/** The style top's presenter as StyleFragment injects it. */
typealias StylePresenter = app.ui.presenter.StyleCategoryScreenContract
