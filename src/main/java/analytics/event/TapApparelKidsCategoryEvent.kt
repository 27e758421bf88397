/*
 * Builds tap_apparel_kids_category, passing only its name to BaseEvent.
 */
package analytics.event

/**商品一覧キッズカテゴリタップ */
internal class TapApparelKidsCategoryEvent : BaseEvent(
    eventName = "tap_apparel_kids_category"
) {
    companion object
}
