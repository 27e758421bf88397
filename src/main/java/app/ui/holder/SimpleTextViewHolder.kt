/*
 * Copies a text item's title and content into a two-line row. Nothing in the row is clickable, and
 * nothing else is reset.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextRowBinding
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment.ListItem

/**
 * A karte row of a title and its plain text content.
 */
class SimpleTextViewHolder(private val binding: TextRowBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ListItem.Text) {
        binding.titleText.text = item.textTitle
        binding.subtitleText.text = item.textContent
    }
}
