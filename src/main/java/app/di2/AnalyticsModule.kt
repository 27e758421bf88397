/*
 * Binds LocationSettingProvider to the injected LocationSettingStore, returned unchanged so
 * dependents see only the interface.
 */
package app.di2

import app.location.LocationSettingProvider
import app.location.LocationSettingStore
import dagger.Module
import dagger.Provides

@Module
class AnalyticsModule {
    @Provides
    fun bindAnalytics(impl: LocationSettingStore): LocationSettingProvider = impl
}
