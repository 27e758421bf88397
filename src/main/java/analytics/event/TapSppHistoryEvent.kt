package analytics.event

import analytics.BaseEvent

/**
 * SPPT履歴をタップしたときのイベント
 */
object TapSppHistoryEvent : BaseEvent(
    name = "tap_sppt_history",
)
