/*
 * Passes the setting straight to the tracker without filtering, so each execute call becomes
 * exactly one tracking call.
 */
package usecase

import jp.co.alvador.snowpeak.model.setting.LocationSetting

/**
 * Reports the location-provider switches when the check-in tab finds location unavailable.
 */
class CheckInLocationSettingUseCase(
    private val tracker: CheckInLocationSettingTracker,
) {
    fun execute(locationSetting: LocationSetting) {
        tracker.trackCheckInLocationSetting(locationSetting)
    }
}
