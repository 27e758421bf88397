/*
 * Builds view_user_manual with the product's name and number as the string parameters product_name
 * and product_number.
 */
package analytics.event

/**商品詳細取説タブView */
internal class ViewUserManualEvent(
    productName: String,
    productNumber: String
) : BaseEvent(
    eventName = "view_user_manual",
    params = mapOf(
        "product_name" to EventParam.StringParam(productName),
        "product_number" to EventParam.StringParam(productNumber)
    )
)
{
    companion object
}
