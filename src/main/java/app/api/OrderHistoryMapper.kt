/*
 * Converts one page of orders into order-history rows, one row per order entry, and then drops
 * rows by status. ApiClient.fetchOrderHistory passes it to Single.map with the caller's
 * showBookedItems flag, and the server's next cursor is carried over unchanged.
 */
package app.api

import io.reactivex.rxjava3.functions.Function
import jp.co.alvador.snowpeak.model.api.Order
import jp.co.alvador.snowpeak.model.api.PaginatedResponse
import jp.co.alvador.snowpeak.model.api.PaginatedStateResponse
import jp.co.alvador.snowpeak.model.ui.OrderHistory
import jp.co.alvador.snowpeak.model.ui.OrderStatus

internal class OrderHistoryMapper(
    private val showBookedItems: Boolean
) : Function<PaginatedStateResponse<Order>, PaginatedResponse<OrderHistory>> {

    override fun apply(response: PaginatedStateResponse<Order>): PaginatedResponse<OrderHistory> {
        return response.items
            .flatMap { order ->
                order.entries.map { entry ->
                    val statusDescription = response.status_codes.lastOrNull { it.code == order.status }?.name
                    OrderHistory(
                        orderCode = order.code,
                        productCode = entry.code,
                        name = entry.name,
                        imageUrl = entry.imageUrl,
                        date = order.date,
                        storeName = order.storeName,
                        status = OrderStatus.of(order.status),
                        statusName = statusDescription,
                        quantity = entry.quantity,
                        totalPrice = entry.totalPrice,
                        isDetailAvailable = entry.isDetailAvailable
                    )
                }
            }
            .filter {
                // With showBookedItems only permanently cancelled rows are dropped; otherwise
                // book-accepted and ready-to-pay rows go too. Orders without entries yield no
                // rows.
                if (showBookedItems) {
                    it.status.isNotCancelledPermanently()
                } else {
                    it.status.isNotBookAccepted() && it.status.isNotReadyToPay() && it.status.isNotCancelledPermanently()
                }
            }
            .let {
                PaginatedResponse(it, response.next)
            }
    }
}
