package analytics.event

import analytics.BaseEvent

/**
 * 「よくある質問」を表示したときのイベント
 */
class ViewFaqEvent : BaseEvent(
    name = "view_faq",
) {
    /**
     * The empty companion lets extension functions be declared on this class.
     */
    companion object
}
