/*
 * Fetches one FirebaseAnalytics instance per launcher and passes events and user properties to it
 * unchanged. A null property value removes that property in Firebase.
 */
package tracking

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's door to Firebase Analytics: the event loggers and user-property trackers send through it.
 */
class AnalyticsLauncher(context: Context) {
    private val analytics = FirebaseAnalytics.getInstance(context)

    fun logEvent(name: String, params: Bundle?) = analytics.logEvent(name, params)

    fun setUserProperty(name: String, value: String?) = analytics.setUserProperty(name, value)
}
