/*
 * Declares a pager's three setters: the transformer receives each page's view with a Float, and
 * the listener receives the selected page's index.
 */
package app.ui.presenter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A pager that shows the pages of an adapter, moves them with a transformer and reports the
 * selected page.
 */
interface PageTransformView {
    fun setAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>)
    fun setPageTransformer(transformer: (View, Float) -> Unit)
    fun setOnPageSelectedListener(listener: (Int) -> Unit)
}
