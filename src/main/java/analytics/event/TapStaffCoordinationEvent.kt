/*
 * Staff coordination tap event whose name depends on the sort order through eventName. The
 * coordinate's detail URL and staff name go as string parameters, and its rank order goes as an
 * integer parameter.
 */
package analytics.event

import analytics.event.EventParam.IntParam
import analytics.event.EventParam.StringParam
import jp.co.alvador.snowpeak.model.CoordinateSortType
import jp.co.alvador.snowpeak.model.api.StaffCoordinate

/**
 * スタッフコーディネートをタップしたときのイベント（並び順ごとにイベント名が変わる）
 */
class TapStaffCoordinationEvent(
    item: StaffCoordinate,
    sortType: CoordinateSortType,
) : BaseEvent(
    eventName = eventName(sortType),
    params = mapOf(
        "staff_coordination_url" to StringParam(item.detailUrl),
        "staff_name" to StringParam(item.staffName),
        "order_number" to IntParam(item.rankOrder),
    )
) {
    companion object {
        /**
         * TIME maps to the new-arrival name and PAGE_VIEWS to the popularity name; since both
         * cases are listed, no else branch is needed.
         */
        fun eventName(sortType: CoordinateSortType): String = when (sortType) {
            CoordinateSortType.TIME -> "tap_staff_coordination_new_arrival_order"
            CoordinateSortType.PAGE_VIEWS -> "tap_staff_coordination_popularity_order"
        }
    }
}
