package analytics.event

/**
 * アプリトップ画面が選択されたイベント
 */
object ViewHomeEvent : BaseEvent(
    eventName = "view_home",
)
