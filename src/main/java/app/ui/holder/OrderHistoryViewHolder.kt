/*
 * Binds an OrderHistory into an info row: status, product name, store, date, quantity and photo. A
 * single shared formatter gives every date as yyyy.MM.dd in the device's zone. The date appears on
 * its own line, and also inside the status text for completed deliveries. The photo loads through
 * Glide with a product icon as placeholder.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.InfoRowBinding
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.glide.GlideApp
import jp.co.alvador.snowpeak.model.ui.OrderHistory
import jp.co.alvador.snowpeak.model.ui.OrderStatus
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * One order of the order history list: status, product, store, date and quantity.
 */
class OrderHistoryViewHolder(
    private val binding: InfoRowBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OrderHistory) {
        val context = binding.root.context
        // Completed deliveries put the date into the status text; every other status uses its own
        // label.
        binding.labelText.text = if (item.status is OrderStatus.DeliveryCompleted) {
            context.getString(R.string.order_history_status_delivery_completed_on, item.date.format(DATE_FORMATTER))
        } else {
            item.getStatusLabel(context)
        }
        binding.valueText.text = item.name
        binding.noteText.text = item.storeName
        binding.unitText.text = item.date.format(DATE_FORMATTER)
        // The quantity shows only for more than one piece.
        binding.captionText.text = context.getString(R.string.history_detail_quantity_format, item.quantity.toString())
        binding.captionText.visibility = if (item.quantity > 1) View.VISIBLE else View.GONE
        binding.badgeFrame.visibility = if (item.quantity > 1) View.VISIBLE else View.GONE
        GlideApp.with(binding.photoImage)
            .load(item.imageUrl)
            .placeholder(R.drawable.icon_product)
            .into(binding.photoImage)
    }

    companion object {
        /**
         * Created once and shared by all holders. The zone is read when the companion is first
         * initialised, so a device zone change while the app runs is not picked up.
         */
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy.MM.dd").withZone(ZoneId.systemDefault())
    }
}
