/*
 * Shows one customer's name and address in a radio row. The row is checked when the shared
 * RepairInfo's customerPosition equals this entry's count.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.RowRadioBinding
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.ui.RepairCustomerAddressAddCount
import jp.co.alvador.snowpeak.model.ui.toDisplayableAddress

class RepairCustomerHolder(private val binding: RowRadioBinding, private val model: RepairInfo) : RecyclerView.ViewHolder(binding.root) {

    fun bindCustomer(repairInfo: RepairCustomerAddressAddCount) {
        // The last name comes first, separated from the first name by a single space.
        binding.textOne.text = "${repairInfo.lastName} ${repairInfo.firstName}"
        binding.textTwo.text = repairInfo.toDisplayableAddress().toString()

        // The selection is matched against the entry's count, so the holder's adapter position
        // plays no part.
        val hasChecked = model.customerPosition == repairInfo.count
        binding.radio.isChecked = hasChecked
    }

    companion object
}
