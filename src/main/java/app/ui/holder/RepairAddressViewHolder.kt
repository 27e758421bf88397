/*
 * Binds one saved address and its selection flag, which arrive together in WithSelected, into a
 * radio row. The caller decides which row is selected.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.RowRadioBinding
import jp.co.alvador.snowpeak.model.ui.RepairCustomerAddressAddCount
import jp.co.alvador.snowpeak.model.ui.WithSelected
import jp.co.alvador.snowpeak.model.ui.toDisplayableAddress

/**
 * A saved address row with its radio button: the name (last name first), the address with the phone number,
 * and the radio checked while the row is the selected one.
 */
class RepairAddressViewHolder(private val binding: RowRadioBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: WithSelected<RepairCustomerAddressAddCount>) {
        val address = item.value
        binding.textOne.text = "${address.lastName} ${address.firstName}"
        // The row shows the displayable address through its toString.
        binding.textTwo.text = address.toDisplayableAddress().toString()
        // Set on every bind, which also resets a recycled row.
        binding.radio.isChecked = item.selected
    }
}
