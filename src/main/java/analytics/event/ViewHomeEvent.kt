package analytics.event

import analytics.BaseEvent

/**
 * アプリトップ画面が選択されたイベント
 */
object ViewHomeEvent : BaseEvent(
    name = "view_home",
)
