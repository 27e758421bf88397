/*
 * Lets a presenter give a banner pager its adapter, a listener that receives page indexes and a
 * transformer called with each page view and position.
 */
package app.ui.presenter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface BannerPagerView {
    fun setAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>)
    fun setOnPageChangeListener(listener: (index: Int) -> Unit)
    fun setPageTransformer(transformer: (page: View, position: Float) -> Unit)
}
