/*
 * Exposes CheckInLocationSettingAnalytics as the LocationSettingPort and hands back the injected
 * instance unchanged.
 */
package app.di3

import analytics.CheckInLocationSettingAnalytics
import app.port.LocationSettingPort
import dagger.Module
import dagger.Provides

@Module
class PortBinding {
  @Provides
  fun bindPort(impl: CheckInLocationSettingAnalytics): LocationSettingPort = impl
}
