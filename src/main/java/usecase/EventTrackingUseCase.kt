/*
 * invoke forwards to track, so callers can write eventTrackingUseCase(event). The use cases in
 * this package call track directly.
 */
package usecase

import analytics.event.BaseEvent

/**
 * Sends one tracking event. Bound to analytics.FirebaseEventLogger, which logs it to Firebase
 * Analytics under the event's name with its params as a Bundle.
 */
interface EventTrackingUseCase {
    fun track(trackingEvent: BaseEvent)

    operator fun invoke(trackingEvent: BaseEvent) = track(trackingEvent)
}
