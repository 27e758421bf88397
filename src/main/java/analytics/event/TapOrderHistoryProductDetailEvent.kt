/*
 * Analytics event sent under one fixed name, carrying the tapped order-history product's name and
 * number, both as string parameters.
 */
package analytics.event

import analytics.event.EventParam.StringParam

class TapOrderHistoryProductDetailEvent(
    productName: String,
    productNumber: String,
) : BaseEvent(
    eventName = "tap_order_history_product_detail",
    params = mapOf(
        "product_name" to StringParam(productName),
        "product_number" to StringParam(productNumber),
    ),
) {
    companion object
}
