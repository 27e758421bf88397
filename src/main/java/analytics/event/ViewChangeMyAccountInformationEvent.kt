/*
 * Screen view event with a single fixed name and no parameters.
 */
package analytics.event

/**
 * 会員情報変更画面を表示したときのイベント
 */
class ViewChangeMyAccountInformationEvent : BaseEvent(
    eventName = "view_change_my_account_information",
) {
    companion object
}
