package analytics.event

/**
 * SPPT履歴をタップしたときのイベント
 */
object TapSppHistoryEvent : BaseEvent(
    eventName = "tap_sppt_history",
)
