/*
 * Builds tap_pickup_product_on_gear_top, sending the tapped product's name as the string parameter
 * product_name.
 */
package analytics.event

/**ギアトップタブ内のピックアップタップView */
internal class TapPickupProductOnGearTopEvent(
    productName: String
) : BaseEvent(
    eventName = "tap_pickup_product_on_gear_top",
    params = mapOf(
        "product_name" to EventParam.StringParam(productName)
    )
) {
    companion object
}
