/*
 * Screen view event with one fixed name and no parameters.
 */
package analytics.event

/**
 * ライセンス画面を表示したときのイベント
 */
class ViewLicenseEvent : BaseEvent(
    eventName = "view_license",
) {
    companion object
}
