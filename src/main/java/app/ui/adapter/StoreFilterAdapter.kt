/*
 * Shows StoreFilterObject entries as single-text rows filled by StoreFilterHolder.bindFilter, and
 * passes taps to an optional ItemClickListener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SingleTextItemBinding
import app.ui.holder.StoreFilterHolder
import extension.onClick
import jp.co.alvador.snowpeak.model.ui.StoreFilterObject
import listener.ItemClickListener

class StoreFilterAdapter : BaseItemAdapter<StoreFilterObject, StoreFilterHolder>() {
    private var clickListener: ItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): StoreFilterHolder {
        return StoreFilterHolder(SingleTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: StoreFilterHolder, position: Int) {
        holder.bindFilter(getItem(position))
        // Each bind attaches a handler carrying that bind's position; the listener is looked up at
        // tap time, so it may be set before or after binding, and a null one leaves taps
        // unhandled.
        holder.itemView.onClick { clickListener?.onItemClick(it, position) }
    }

    fun setClickListener(clickListener: ItemClickListener?) {
        this.clickListener = clickListener
    }
}
