package analytics.event

import analytics.BaseEvent

/**
 * 退会画面を表示したときのイベント
 */
class ViewAccountWithdrawEvent : BaseEvent(
    name = "view_account_withdraw",
) {
    /**
     * The empty companion lets extension functions be declared on this class.
     */
    companion object
}
