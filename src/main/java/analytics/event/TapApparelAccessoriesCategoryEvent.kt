/*
 * Builds tap_apparel_accessories_category, passing only its name to BaseEvent.
 */
package analytics.event

/**商品一覧小物カテゴリタップ */
internal class TapApparelAccessoriesCategoryEvent : BaseEvent(
    eventName = "tap_apparel_accessories_category"
) {
    companion object
}
