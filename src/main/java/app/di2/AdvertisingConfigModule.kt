package app.di2

import app.analytics.CrashReporting

/**
 * Calls CrashReporting.getReporter().enable() on each call and returns its result.
 */
class AdvertisingConfigModule {
    fun provideAdvertisingConfig(): CrashReporting = CrashReporting.getReporter().enable()
}
