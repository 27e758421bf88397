/*
 * Logs the GPS and network location settings as an "android_location_setting_in_check_in" event.
 * It skips the event when the setting equals the last one this instance sent.
 */
package analytics

import tracking.AnalyticsLauncher
import android.os.Bundle
import jp.co.alvador.snowpeak.model.setting.LocationSetting
import usecase.CheckInLocationSettingTracker
import timber.log.Timber
import javax.inject.Inject

class CheckInLocationSettingAnalytics @Inject constructor(
    private val analyticsLauncher: AnalyticsLauncher
) : CheckInLocationSettingTracker {
    /**
     * This is the last setting this instance logged. It starts as null, so the first call always
     * logs.
     */
    private var lastLocationSetting: LocationSetting? = null

    override fun trackCheckInLocationSetting(locationSetting: LocationSetting) {
        // Only send the event when the setting differs from the last one sent.
        if (lastLocationSetting == locationSetting) {
            Timber.tag("LocationSettings").d("location setting is not sent because data not changed")
        } else {
            lastLocationSetting = locationSetting
            analyticsLauncher.logEvent(
                "android_location_setting_in_check_in",
                Bundle().apply {
                    putBoolean("gps_enabled", locationSetting.isGpsEnabled)
                    putBoolean("network_enabled", locationSetting.isNetworkEnabled)
                }
            )
        }
    }

    companion object
}
