/*
 * Shows one radio row of repair details: the title and value go in the two text views, and the
 * check flag sets the radio.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.RowRadioBinding
import jp.co.alvador.snowpeak.model.RepairInfoDetail

class RepairDetailHolder(
    private val binding: RowRadioBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(repairInfo: RepairInfoDetail) {
        binding.textOne.text = repairInfo.title
        binding.textTwo.text = repairInfo.value
        binding.radio.isChecked = repairInfo.check
    }

    companion object
}
