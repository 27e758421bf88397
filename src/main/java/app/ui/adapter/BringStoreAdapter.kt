/*
 * Lists BringStore items in a RecyclerView through StoreDetailHolder, whose bindStore fills each
 * row, and forwards row taps to an optional ItemClickListener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BringStoreItemBinding
import app.ui.holder.StoreDetailHolder
import extension.onClick
import jp.co.alvador.snowpeak.model.BringStore
import listener.ItemClickListener

class BringStoreAdapter : BaseItemAdapter<BringStore, StoreDetailHolder>() {
    private var clickListener: ItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): StoreDetailHolder = StoreDetailHolder(BringStoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StoreDetailHolder, position: Int) {
        holder.bindStore(getItem(position))
        // The listener is read at tap time, so setClickListener still works after binding, and a
        // null listener ignores taps; the position passed is the one the row was bound at.
        holder.itemView.onClick { clickListener?.onItemClick(it, position) }
    }

    fun setClickListener(clickListener: ItemClickListener?) {
        this.clickListener = clickListener
    }
}
