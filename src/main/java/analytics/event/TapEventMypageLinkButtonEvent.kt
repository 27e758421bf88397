/*
 * A single shared instance of tap_event_mypage_link_button that carries only its name.
 */
package analytics.event

object TapEventMypageLinkButtonEvent : BaseEvent(
    eventName = "tap_event_mypage_link_button"
)
