/*
 * Builds tap_alliance_cf_point_onboarding_next, sending the page number as the integer
 * page_number, as the close event does.
 */
package analytics.event

/** ポイント情報オンボーディングモーダル表示で進むタップ画面View */
internal class TapAllianceCfPointOnboardingNextEvent(
        pageNumber: Int
) : BaseEvent(
        eventName = "tap_alliance_cf_point_onboarding_next",
        params = mapOf("page_number" to EventParam.IntParam(pageNumber))
) {
    companion object
}
