/*
 * Shows one accessory checkbox row of a repair form, copying its title to the label and its check
 * flag to the checkbox.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxItemBinding
import jp.co.alvador.snowpeak.model.RepairInfoDetailAccessory

class RepairAccessoryHolder(
    val binding: CheckBoxItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(repairInfo: RepairInfoDetailAccessory) {
        binding.labelText.text = repairInfo.title
        binding.checkBox.isChecked = repairInfo.check
    }

    companion object
}
