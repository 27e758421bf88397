/*
 * Binds category page products to ProductHolder rows inflated from LinearRowsBinding and passes a
 * tap on a row to an optional click callback. Items are read through BaseItemAdapter's getItem,
 * and refresh redraws every row at once rather than reporting single changes.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearRowsBinding
import app.ui.extension.setClickListener
import app.ui.holder.ProductHolder
import jp.co.alvador.snowpeak.model.ui.CategoryPageItemProduct

class CategoryPageAdapter : BaseItemAdapter<CategoryPageItemProduct, ProductHolder>() {
    var onItemClickListener: ((CategoryPageItemProduct) -> Unit)? = null

    // Named apart on the JVM from the property setter.
    @JvmName("listenItemClicks")
    fun setOnItemClickListener(listener: ((CategoryPageItemProduct) -> Unit)?) {
        onItemClickListener = listener
    }

    /**
     * Redraws the whole list after items were added or cleared.
     */
    fun refresh() = notifyDataSetChanged()

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        holder.bindProduct(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder {
        val binding = LinearRowsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductHolder(binding).apply {
            itemView.setClickListener {
                // adapterPosition is NO_POSITION while a row is being removed or its data is not
                // yet laid out; returning here avoids calling getItem with -1.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setClickListener
                // The listener is read at tap time, so one set after this holder was created is
                // still used.
                onItemClickListener?.invoke(getItem(adapterPosition))
            }
        }
    }
}
