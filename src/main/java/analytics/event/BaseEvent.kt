package analytics.event

/**
 * Base of the tracking events: the event name and its parameters, which FirebaseEventLogger sends
 * as one event with the params turned into a Bundle. An event without params sends an empty map.
 */
abstract class BaseEvent(
    val eventName: String,
    val params: Map<String, EventParam> = emptyMap()
)
