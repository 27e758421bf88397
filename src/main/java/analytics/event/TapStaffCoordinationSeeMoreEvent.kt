package analytics.event

import analytics.BaseEvent

/**
 * スタッフコーディネート表示機能の「もっとみる」をタップしたときのイベント
 */
class TapStaffCoordinationSeeMoreEvent : BaseEvent(
    name = "tap_staff_coordination_see_more"
)
