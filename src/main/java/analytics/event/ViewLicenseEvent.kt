package analytics.event

import analytics.BaseEvent

/**
 * ライセンス画面を表示したときのイベント
 */
class ViewLicenseEvent : BaseEvent(
    name = "view_license",
) {
    /**
     * The empty companion lets extension functions be declared on this class.
     */
    companion object
}
