/*
 * Builds view_products_category_top_apparel, passing only its name to BaseEvent.
 */
package analytics.event

/**商品一覧アパレルタブタップView */
internal class ViewProductsCategoryTopApparelEvent : BaseEvent(
    eventName = "view_products_category_top_apparel"
) {
    companion object
}
