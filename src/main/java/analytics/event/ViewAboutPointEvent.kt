/*
 * Screen view event with one fixed name and no parameters.
 */
package analytics.event

/**
 * 「ポイントについて」を表示したときのイベント
 */
class ViewAboutPointEvent : BaseEvent(
    eventName = "view_about_point",
) {
    companion object
}
