/*
 * Binds a PointGiftHistory into a summary row. The date and time go on separate lines from two
 * formatters in the device's zone. The row also shows the name, the points through
 * toStringWithComma and the quantity through a format string. The status line is shown or hidden,
 * and the icon loads through Glide with a product placeholder.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.SummaryItemBinding2
import app.util.toStringWithComma
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.api.PointGiftHistory
import jp.co.alvador.snowpeak.model.glide.GlideApp
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * One exchanged point gift: when, what, how many, for how many points, and its status.
 */
class PointGiftHistoryViewHolder(
    private val binding: SummaryItemBinding2
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PointGiftHistory) {
        binding.dateText.text = item.date.format(DATE_FORMATTER)
        binding.timeText.text = item.date.format(TIME_FORMATTER)
        binding.noteText.text = item.name
        binding.valueText.text = item.point.toStringWithComma()
        binding.unitText.text = binding.root.context.getString(
            R.string.history_detail_quantity_format,
            item.quantity.toString()
        )
        binding.statusText.text = item.status
        // The status line is left out when the server sends no status.
        binding.statusText.visibility = if (item.status.isEmpty()) View.GONE else View.VISIBLE
        GlideApp.with(binding.icon)
            .load(item.imageUrl)
            .placeholder(R.drawable.icon_product)
            .into(binding.icon)
    }

    companion object {
        // Same date pattern as the detail screen gets, in the device's zone.
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy.MM.dd").withZone(ZoneId.systemDefault())
        /**
         * A 24-hour clock, so a quarter past two in the afternoon shows as 14:15.
         */
        private val TIME_FORMATTER = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault())
    }
}
