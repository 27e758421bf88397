/*
 * Builds view_order_history_detail with two string parameters, product_name and product_number,
 * passed as given.
 */
package analytics.event

/**注文履歴領収書画面表示View */
internal class ViewOrderHistoryDetailEvent(
    productName: String,
    productNumber: String
) : BaseEvent(
    eventName = "view_order_history_detail",
    params = mapOf(
        "product_name" to EventParam.StringParam(productName),
        "product_number" to EventParam.StringParam(productNumber),
    )
) {
    companion object
}
