/*
 * Shows a title row of the repair detail list by copying the row's text into the message view.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTextBinding
import jp.co.alvador.snowpeak.ui.fragment.RepairInfoDetailFragment5

class ItemTextHolder(
    private val binding: ItemTextBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RepairInfoDetailFragment5.RowItem.Title) {
        binding.messageText.text = item.text
    }

    companion object
}
