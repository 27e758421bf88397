/*
 * Shows a fixed list of RelatedProduct entries, given at construction, as LinearRowsBinding rows,
 * and reports taps to a RelatedProductClickListener by position only.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearRowsBinding
import app.ui.holder.RelatedProductViewHolder
import extension.onClick
import jp.co.alvador.snowpeak.model.api.RelatedProduct

class RelatedProductAdapter(
    private val onItemClickListener: RelatedProductClickListener,
    private val products: List<RelatedProduct>
) : RecyclerView.Adapter<RelatedProductViewHolder>() {
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedProductViewHolder {
		val binding = LinearRowsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		val holder = RelatedProductViewHolder(binding)
		// Set once per holder; adapterPosition is read when the tap happens, so the index matches
		// the row's current product, and callers look that product up in their own list.
		binding.root.onClick { onItemClickListener.onItemClick(holder.adapterPosition) }
		return holder
	}

	override fun onBindViewHolder(holder: RelatedProductViewHolder, position: Int) {
		holder.bind(products[position])
	}

	override fun getItemCount(): Int {
		return products.size
	}

	interface RelatedProductClickListener {
		fun onItemClick(position: Int)
	}
}
