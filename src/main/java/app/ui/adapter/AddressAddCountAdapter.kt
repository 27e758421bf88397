/*
 * Shows address entries that carry a selected flag as radio rows, and reports taps to a callback
 * the caller sets. Selection changes never edit rows in place: updateAdapter and
 * clearSelectedAddress both hand a whole new list to the base adapter's replaceItems.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.RowRadioBinding
import app.ui.holder.RepairAddressViewHolder
import app.ui.view.ViewExtensions
import jp.co.alvador.snowpeak.model.ui.RepairCustomerAddressAddCount
import jp.co.alvador.snowpeak.model.ui.WithSelected

class AddressAddCountAdapter : BaseItemAdapter<WithSelected<RepairCustomerAddressAddCount>, RepairAddressViewHolder>() {

    var onItemClick: ((WithSelected<RepairCustomerAddressAddCount>) -> Unit)? = null

    /**
     * Returns the base adapter's item list as it stands after the latest replaceItems call.
     */
    fun getAddressItems(): List<WithSelected<RepairCustomerAddressAddCount>> {
        return items
    }

    fun setOnItemClickListener(listener: ((WithSelected<RepairCustomerAddressAddCount>) -> Unit)?) {
        onItemClick = listener
    }

    /** Shows these rows in place of the current ones. */
    fun updateAdapter(items: List<WithSelected<RepairCustomerAddressAddCount>>) = replaceItems(items)

    /** Unselects every row. */
    fun clearSelectedAddress() = replaceItems(items.map { it.copy(selected = false) })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepairAddressViewHolder {
        val binding = RowRadioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RepairAddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RepairAddressViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The lambda captures the item as it was at bind time, but it reads onItemClick only when
        // the tap happens, so a listener set after binding still gets the call.
        ViewExtensions.setOnClick(holder.itemView) {
            onItemClick?.invoke(item)
        }
    }
}
