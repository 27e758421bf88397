/*
 * Shows one usage-count choice as a radio button, with its title as the label and its selected
 * flag as the check state.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioItemBinding
import jp.co.alvador.snowpeak.model.RepairInfoDetailUsageCount

class RepairUsageHolder(
    private val binding: RadioItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(repairInfo: RepairInfoDetailUsageCount) {
        binding.radioButton.text = repairInfo.title
        binding.radioButton.isChecked = repairInfo.selected
    }
}
