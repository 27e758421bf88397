/*
 * Declares the pager surface StyleImageFragment offers its presenter, with setOnPageSelected as a
 * default that delegates to addPageChangeListener.
 */
package presenter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The style picture pager (StyleImageFragment.pagerCallback) as its presenter drives it. */
interface StyleImagePagerCallback {
    fun setAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>)

    fun addPageChangeListener(listener: (Int) -> Unit)

    fun setPageTransformer(transformer: (View, Float) -> Unit)

    /** The presenter's name for [addPageChangeListener]. */
    fun setOnPageSelected(listener: (Int) -> Unit) = addPageChangeListener(listener)
}
