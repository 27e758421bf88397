/*
 * Parameterless analytics event, always sent under the same name.
 */
package analytics.event

/**
 * 提携CF一覧をタップしたときのイベント
 */
class TapViewAllianceCfListEvent : BaseEvent(
    eventName = "tap_view_alliance_cf_list",
) {
    companion object
}
