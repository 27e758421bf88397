/*
 * Builds tap_alliance_cf_staff_confirm, passing only its name to BaseEvent.
 */
package analytics.event

/**ポイントチェックイン成功画面で店員確認ボタンタップView */
internal class TapAllianceCfStaffConfirmEvent : BaseEvent(
        eventName = "tap_alliance_cf_staff_confirm"
) {
    companion object
}
