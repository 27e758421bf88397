/*
 * Screen view event sent under one fixed name, without parameters.
 */
package analytics.event

/**
 * 退会画面を表示したときのイベント
 */
class ViewAccountWithdrawEvent : BaseEvent(
    eventName = "view_account_withdraw",
) {
    companion object
}
