/*
 * Shows the products of one RankingItem as RankingHolder rows and reports a tap to
 * itemClickListener by the row's position in this adapter.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.RankingItemBinding
import app.ui.holder.RankingHolder
import app.util.onViewClick
import jp.co.alvador.snowpeak.model.api.RankingItem

internal class RankingAdapter(
    private val rankingItem: RankingItem,
    private val itemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<RankingHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingHolder {
        val binding = RankingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = RankingHolder(binding)
        // The listener is set once per holder, so the index comes from holder.bindingAdapterPosition when clicked.
        holder.itemView.onViewClick {
            // bindingAdapterPosition is the position within this adapter, or
            // RecyclerView.NO_POSITION when the holder is not bound to an item, and the callback
            // receives that value unchanged.
            itemClickListener(holder.bindingAdapterPosition)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return rankingItem.products.size
    }

    override fun onBindViewHolder(holder: RankingHolder, position: Int) {
        val ranking = rankingItem.products[position]
        holder.bindRanking(ranking)
    }
}
