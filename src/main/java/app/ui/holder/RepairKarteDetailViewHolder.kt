/*
 * Binds a link-text karte item into a two-line row. Taps on the name go out as a five-string list
 * through the callback the adapter supplies.
 */
package app.ui.holder

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoTextRowBinding
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment.ListItem

/**
 * A karte row naming a store or service center. The name is shown underlined as a link; a tap hands title, name,
 * postal code, address and phone number, in that order, to [onTextSheetRequest] (ServiceCenterDialog reads them so).
 */
class RepairKarteDetailViewHolder(
    private val binding: TwoTextRowBinding,
    private val onTextSheetRequest: (List<String>) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ListItem.LinkText) {
        binding.titleText.text = item.textTitle
        binding.subtitleText.text = item.textName
        // The OR adds the underline flag and keeps the other paint flags. Applying it again on a
        // rebind changes nothing.
        binding.subtitleText.paintFlags = binding.subtitleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The listener is replaced on every bind so it acts on the current item.
        binding.subtitleText.setOnClickListener {
            onTextSheetRequest(listOf(item.textTitle, item.textName, item.textPostalCode, item.textAddress, item.textTel))
        }
    }
}
