/*
 * Builds view_order_history, passing only its name to BaseEvent.
 */
package analytics.event

/**注文履歴画面表示View */
internal class ViewOrderHistoryEvent : BaseEvent(
    eventName = "view_order_history"
) {
    companion object
}
