/*
 * Shows one checkbox row of a repair detail list, copying the row's text and checked flag into the
 * label and checkbox on each bind.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxItemBinding
import jp.co.alvador.snowpeak.ui.fragment.RepairInfoDetailFragment5

class CheckableItemHolder(
    private val binding: CheckBoxItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RepairInfoDetailFragment5.RowItem.Content) {
        binding.labelText.text = item.text
        binding.checkBox.isChecked = item.isChecked
    }

    companion object
}
