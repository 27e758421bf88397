/*
 * Builds view_settings, passing only its name to BaseEvent.
 */
package analytics.event

/** 設定画面 */
internal class ViewSettingsEvent : BaseEvent(
        eventName = "view_settings"
) {
    companion object
}
