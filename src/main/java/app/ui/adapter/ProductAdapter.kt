/*
 * Holds a plain product list that callers replace, extend or clear. None of these changes calls a
 * notify method, so RecyclerView sees a change only after the caller notifies it. Each row's click
 * is wired once per holder in onCreateViewHolder. At tap time it reports the holder's current
 * adapter position to whichever listener is set then.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearRowsBinding
import app.ui.holder.RelatedProductViewHolder
import extension.onClick
import jp.co.alvador.snowpeak.model.api.RelatedProduct
import listener.ItemClickListener

/**
 * Paged product list of the search and product list screens. The callers change the items and
 * then notify the change themselves.
 */
class ProductAdapter : RecyclerView.Adapter<RelatedProductViewHolder>() {

    /**
     * Has a public setter. Assigning a new list directly also needs a notify from the caller.
     */
    var items: List<RelatedProduct> = emptyList()

    private var onItemClickListener: ItemClickListener? = null

    fun setOnItemClickListener(listener: ItemClickListener?) {
        onItemClickListener = listener
    }

    /**
     * A position outside items throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): RelatedProduct = items[position]

    /**
     * Builds a new list with the new items after the old ones. Two pages of 20 give 40 items, with
     * the second page at positions 20 to 39.
     */
    fun addItems(newItems: List<RelatedProduct>) {
        items = items + newItems
    }

    fun clearItems() {
        items = emptyList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedProductViewHolder {
        val binding = LinearRowsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = RelatedProductViewHolder(binding)
        // The position is read at click time; a row being removed has none and is ignored.
        binding.root.onClick { view ->
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener?.onItemClick(view, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RelatedProductViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
