/*
 * Pairs a camp field check-in code with a plan id.
 */
package jp.co.alvador.snowpeak.model

data class CampFieldCheckInDetail(
        val code: String,
        val planId: CampFieldPlanId
)
