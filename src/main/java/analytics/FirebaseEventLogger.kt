/*
 * Sends any BaseEvent to analytics, logging its eventName with its params turned into a Bundle by
 * toBundle.
 */
package analytics

import analytics.event.BaseEvent
import tracking.AnalyticsLauncher
import usecase.EventTrackingUseCase
import javax.inject.Inject

class FirebaseEventLogger @Inject constructor(private val firebaseAnalyticsLauncher: AnalyticsLauncher) : EventTrackingUseCase {

  override fun track(trackingEvent: BaseEvent) {
    firebaseAnalyticsLauncher.logEvent(
        trackingEvent.eventName,
        trackingEvent.params.toBundle()
    )
  }
}
