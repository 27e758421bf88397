/*
 * Holds one order's display data and turns its status into label text.
 */
package jp.co.alvador.snowpeak.model.ui

import android.content.Context
import jp.co.alvador.snowpeak.R
import org.threeten.bp.ZonedDateTime

data class OrderHistory(
    val orderCode: String,
    val productCode: String,
    val name: String,
    val imageUrl: String?,
    val date: ZonedDateTime,
    val storeName: String,
    val status: OrderStatus,
    val statusName: String?,
    val quantity: Int,
    val totalPrice: Int,
    val isDetailAvailable: Boolean,
) {
    /**
     * BookAccepted and ReadyToPay map to fixed string resources. Every other status, including
     * Unknown, returns statusName as given, so for those the label is null whenever statusName is
     * null.
     */
    fun getStatusLabel(context: Context): String? =
        with(status) {
            when (this) {
                OrderStatus.BookAccepted -> context.getString(R.string.home_book_accepted)
                OrderStatus.ReadyToPay -> context.getString(R.string.home_ready_to_pay)
                else -> statusName
            }
        }
}
