/*
 * Builds tap_alliance_cf_point_detail_on_checkin, passing only its name to BaseEvent.
 */
package analytics.event

/** ポイントチェックイン成功画面でポイント詳細ボタンタップView */
internal class TapAllianceCfPointDetailOnCheckinEvent : BaseEvent(
        eventName = "tap_alliance_cf_point_detail_on_checkin"
) {
    companion object
}
