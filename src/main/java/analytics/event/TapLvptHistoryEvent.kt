/*
 * A single shared instance of tap_lvpt_history that carries only its name.
 */
package analytics.event

object TapLvptHistoryEvent : BaseEvent(
    eventName = "tap_lvpt_history"
)
