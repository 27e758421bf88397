package analytics.event

/**
 * スタッフコーディネート表示機能の「もっとみる」をタップしたときのイベント
 */
class TapStaffCoordinationSeeMoreEvent : BaseEvent(
    eventName = "tap_staff_coordination_see_more"
)
