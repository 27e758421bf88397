/*
 * Shows PointGift entries as PointGiftViewHolder rows inflated from the holder's own layout id,
 * and forwards taps to an optional ItemClickListener.
 */
package app.ui.adapter

import android.view.ViewGroup
import app.ui.holder.PointGiftViewHolder
import extension.inflate
import extension.onClick
import jp.co.alvador.snowpeak.model.api.PointGift
import listener.ItemClickListener

class PointGiftAdapter : BaseItemAdapter<PointGift, PointGiftViewHolder>() {
    private var clickListener: ItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): PointGiftViewHolder {
        val view = parent.inflate(PointGiftViewHolder.layoutResId(), false)
        val holder = PointGiftViewHolder(view)
        // Wired once per holder rather than on every bind; adapterPosition is read at tap time, so
        // the index follows the holder as it is rebound to other gifts.
        holder.itemView.onClick { clickListener?.onItemClick(it, holder.adapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: PointGiftViewHolder, position: Int) {
        val gift = getItem(position)
        holder.bind(gift)
    }

    fun setClickListener(clickListener: ItemClickListener?) {
        this.clickListener = clickListener
    }
}
