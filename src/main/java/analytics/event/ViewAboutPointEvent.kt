package analytics.event

import analytics.BaseEvent

/**
 * 「ポイントについて」を表示したときのイベント
 */
class ViewAboutPointEvent : BaseEvent(
    name = "view_about_point",
) {
    /**
     * The empty companion lets extension functions be declared on this class.
     */
    companion object
}
