/*
 * Writes a title item's text into the single message view. The holder has no click handling.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.MessageBinding2
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment.ListItem

/**
 * A karte section heading: the title alone.
 */
class TextOnlyViewHolder(private val binding: MessageBinding2) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ListItem.Title) {
        binding.messageText.text = item.textTitle
    }
}
