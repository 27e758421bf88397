/*
 * Builds the close_alliance_cf_point_onboarding event, sending the page number as the integer
 * parameter page_number.
 */
package analytics.event

/**ポイント情報オンボーディングモーダル表示で×タップ画面View */
internal class CloseAllianceCfPointOnboardingEvent(
        pageNumber: Int
) : BaseEvent(
        eventName = "close_alliance_cf_point_onboarding",
        params = mapOf("page_number" to EventParam.IntParam(pageNumber))
) {
    companion object
}
