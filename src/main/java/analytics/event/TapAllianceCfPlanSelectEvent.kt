/*
 * Builds tap_alliance_cf_plan_select, sending the chosen plan's id and name as two string
 * parameters, plan_id and plan_name.
 */
package analytics.event

/**ポイントチェックイン時 プラン選択View */
internal class TapAllianceCfPlanSelectEvent(
        planId: String,
        planName: String
) : BaseEvent(
        eventName = "tap_alliance_cf_plan_select",
        params = mapOf(
                "plan_id" to EventParam.StringParam(planId),
                "plan_name" to EventParam.StringParam(planName),
        )
) {
    companion object
}
