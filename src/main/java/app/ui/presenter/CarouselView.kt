/*
 * Carousel contract: an image loaded from a URL, a paged adapter with page-change and transformer
 * callbacks, and a reset.
 */
package app.ui.presenter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface CarouselView {
    fun loadImage(url: String)
    fun setAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>)
    fun setOnPageChangeListener(listener: (index: Int) -> Unit)
    fun setPageTransformer(transformer: (page: View, position: Float) -> Unit)
    fun reset()
}
