/*
 * Builds tap_alliance_cf_user_confirm, passing only its name to BaseEvent.
 */
package analytics.event

/* ポイントチェックイン失敗時 「電話番号を確認する」タップ画面View  */
internal class TapAllianceCfUserConfirmEvent : BaseEvent(
        eventName = "tap_alliance_cf_user_confirm"
){
    companion object
}
