/*
 * Takes the whole LocationSetting in one call, and the implementation decides which of its values
 * are logged.
 */
package usecase

import jp.co.alvador.snowpeak.model.setting.LocationSetting

/**
 * Logs the location-provider switches seen on the check-in tab. Implemented by
 * analytics.CheckInLocationSettingAnalytics.
 */
interface CheckInLocationSettingTracker {
    fun trackCheckInLocationSetting(locationSetting: LocationSetting)
}
