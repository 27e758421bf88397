package app.di2

import app.location.LocationSettingProvider
import app.location.LocationSettingStore

/**
 * Exposes LocationSettingStore as LocationSettingProvider; callers see only the interface.
 */
class AnalyticsModule {
    fun bindAnalytics(impl: LocationSettingStore): LocationSettingProvider = impl
}
