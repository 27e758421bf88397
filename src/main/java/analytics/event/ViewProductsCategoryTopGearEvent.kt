/*
 * Builds view_products_category_top_gear, passing only its name to BaseEvent.
 */
package analytics.event

/**商品一覧ギアタップView */
internal class ViewProductsCategoryTopGearEvent : BaseEvent(
    eventName = "view_products_category_top_gear"
) {
    companion object
}
