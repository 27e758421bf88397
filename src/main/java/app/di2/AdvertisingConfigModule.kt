package app.di2

import app.analytics.CrashReporting
import dagger.Module
import dagger.Provides

/**
 * Calls CrashReporting.getReporter().enable() on each call and returns the reporter.
 */
@Module
class AdvertisingConfigModule {
    @Provides
    fun provideAdvertisingConfig(): CrashReporting = CrashReporting.getReporter().apply { enable() }
}
