/*
 * Lists Store items as summary rows through StoreHolder.bindStore, and forwards row taps, with the
 * tapped view and position, to an optional ItemClickListener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SummaryItemBinding
import app.ui.holder.StoreHolder
import extension.onClick
import jp.co.alvador.snowpeak.model.Store
import listener.ItemClickListener

class StoreAdapter : BaseItemAdapter<Store, StoreHolder>() {
    private var clickListener: ItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): StoreHolder = StoreHolder(SummaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StoreHolder, position: Int) {
        val store = getItem(position)
        holder.bindStore(store)
        // A new handler is attached on each bind with that bind's position; the listener field is
        // read only at tap time, so a null listener means taps are ignored.
        holder.itemView.onClick { clickListener?.onItemClick(it, position) }
    }

    fun setClickListener(clickListener: ItemClickListener?) {
        this.clickListener = clickListener
    }
}
