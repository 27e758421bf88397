package analytics

import event.BaseEvent

/**
 * A single shared event instance identified by the name view_style.
 */
object ViewStyleEvent : BaseEvent(
    name = "view_style"
)
