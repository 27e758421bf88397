/*
 * Screen view event carrying no parameters, under one fixed name.
 */
package analytics.event

/**
 * 「よくある質問」を表示したときのイベント
 */
class ViewFaqEvent : BaseEvent(
    eventName = "view_faq",
) {
    companion object
}
