/*
 * Builds tap_alliance_cf_plan_faq, passing only its name to BaseEvent.
 */
package analytics.event

/**ポイントチェックイン失敗時 FAQ表示 */
internal class TapAllianceCfPlanFaqEvent : BaseEvent(
        eventName = "tap_alliance_cf_plan_faq"
) {
    companion object
}
