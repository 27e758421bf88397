package analytics.event

import analytics.event.EventParam.StringParam

/**
 * スタッフ詳細画面を表示したイベント
 */
class ViewStaffDetailEvent(
    staffName: String,
) : BaseEvent(
    eventName = "view_staff_detail",
    params = mapOf(
        "staff_name" to StringParam(staffName),
    ),
)
