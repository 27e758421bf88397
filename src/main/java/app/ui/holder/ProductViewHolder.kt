/*
 * Exposes the views of an ItemDetailBinding row under product-oriented names for binders.
 */
package app.ui.holder

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDetailBinding

class ProductViewHolder(val binding: ItemDetailBinding) : RecyclerView.ViewHolder(binding.root) {

    val imageView: ImageView
        get() = binding.image

    val priceView: TextView
        get() = binding.subtitle

    val productNameView: TextView
        get() = binding.title

    /**
     * nameView and productNameView return the same title view.
     */
    val nameView: TextView
        get() = productNameView
}
