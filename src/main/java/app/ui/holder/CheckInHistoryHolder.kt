/*
 * Fills a check-in history row: the store name goes in the subtitle, and the formatted check-in
 * date and time go in the title.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemImageTextBinding
import jp.co.alvador.snowpeak.model.api.CheckInHistory

class CheckInHistoryHolder(
    private val binding: ItemImageTextBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CheckInHistory) {
        binding.apply {
            subtitleText.text = item.storeName
            titleText.text = item.formattedCheckedInDateTime()
        }
    }
}
