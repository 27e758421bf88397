/*
 * Binds a URL karte item into a two-line row. Taps on the name go out as a three-string list
 * through the callback the adapter supplies.
 */
package app.ui.holder

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTwoTextBinding
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment.ListItem

/**
 * A karte row with a link, such as the parcel tracking number. The name is shown underlined; a tap hands title,
 * name and URL, in that order, to [onTextDialogRequest] (UrlDialogFragment reads them so).
 */
class RepairKarteViewHolder(
    private val binding: ItemTwoTextBinding,
    private val onTextDialogRequest: (List<String>) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ListItem.Url) {
        binding.titleText.text = item.textTitle
        binding.subtitleText.text = item.textName
        // The OR adds the underline flag and keeps the other paint flags. Applying it again on a
        // rebind changes nothing.
        binding.subtitleText.paintFlags = binding.subtitleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The listener is replaced on every bind so it acts on the current item.
        binding.subtitleText.setOnClickListener {
            onTextDialogRequest(listOf(item.textTitle, item.textName, item.textUrl))
        }
    }
}
