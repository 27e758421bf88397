/*
 * Renders one order history row: item name, store, a status line, a selection badge, a quantity
 * indicator and the product image. The badge compares the item with the order held in RepairInfo
 * and the product code held in RepairInfoPost. Both shared models must therefore hold the current
 * selection before bind runs. All other values come from the OrderHistory item alone.
 */
package app.ui.holder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderHistoryItemBinding
import app.util.toVisibleOrGone
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import jp.co.alvador.snowpeak.model.glide.GlideApp
import jp.co.alvador.snowpeak.model.ui.OrderHistory
import jp.co.alvador.snowpeak.model.ui.OrderStatus
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * 注文履歴用のViewHolder
 */
class OrderHistoryViewHolder2(
    private val binding: OrderHistoryItemBinding,
    private val postModel: RepairInfoPost,
    private val model: RepairInfo
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OrderHistory) {
        binding.nameText.text = item.name

        binding.storeNameText.text = item.storeName

        // Delivered orders put the date, formatted with DATE_FORMATTER as year.month.day, inside
        // the status string. Every other status uses the label the item gives for it.
        if (item.status is OrderStatus.DeliveryCompleted) {
            val formatted = item.date.format(DATE_FORMATTER)
            binding.statusText.text = binding.root.context.getString(
                R.string.order_history_status_delivery_completed_on,
                formatted
            )
        } else {
            binding.statusText.text = item.getStatusLabel(this.binding.statusText.context)
        }

        // The badge shows only when order code, product code and order name all match. Any single
        // mismatch hides it with GONE.
        val orderSelected =
            model.orderCode == item.orderCode &&
            postModel.productCode == item.productCode &&
            model.orderName == item.name
        binding.badge.visibility = orderSelected.toVisibleOrGone()

        // A quantity of exactly 1 hides all three quantity views.
        if (item.quantity == 1) {
            binding.quantityIconLeft.isVisible = false
            binding.quantityText.isVisible = false
            binding.quantityIconRight.isVisible = false
        } else if (item.quantity > 99) {
            binding.quantityText.text = "99"
            binding.quantityText.isVisible = true
            binding.quantityIconLeft.isVisible = true
            binding.quantityIconRight.isVisible = true
        } else {
            binding.quantityText.text = item.quantity.toString()
            binding.quantityText.isVisible = true
            binding.quantityIconLeft.isVisible = false
            binding.quantityIconRight.isVisible = true
        }

        // Shows the product placeholder while loading, then cross-fades the image in over 600 ms.
        GlideApp.with(binding.productImage)
            .load(item.imageUrl)
            .placeholder(R.drawable.icon_product)
            .transition(DrawableTransitionOptions.withCrossFade(600))
            .into(binding.productImage)
    }

    companion object {
        const val SPACING = 8

        /**
         * withZone attaches the device's default zone, which applies when the formatted value
         * carries an instant rather than a local date.
         */
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy.MM.dd").withZone(ZoneId.systemDefault())
    }
}
