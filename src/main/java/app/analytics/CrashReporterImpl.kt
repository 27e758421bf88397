/*
 * Switches Crashlytics crash collection on when enable is called, using the FirebaseCrashlytics
 * instance, which is fetched lazily on first use.
 */
package app.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Firebase Crashlyticsの有効化を行う実装。
 */
object CrashReporterImpl : CrashReporting {
    private val crashlytics: FirebaseCrashlytics by lazy { createCrashlytics() }

    override fun enable() {
        crashlytics.setCrashlyticsCollectionEnabled(true)
    }

    private fun createCrashlytics(): FirebaseCrashlytics {
        val crashlytics = FirebaseCrashlytics.getInstance()
        return crashlytics
    }
}
