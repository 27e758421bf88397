/*
 * Builds tap_alliance_cf_check_in_on_mypage, passing only its name to BaseEvent.
 */
package analytics.event

/**マイページでのチェックインボタンView */
internal class TapAllianceCfCheckInOnMypageEvent : BaseEvent(
        eventName = "tap_alliance_cf_check_in_on_mypage"
) {
    companion object
}
