/*
 * Defines a single shared BaseEvent instance with the event name "view_style".
 */
package analytics

import analytics.event.BaseEvent

object ViewStyleEvent : BaseEvent(
    eventName = "view_style"
)
