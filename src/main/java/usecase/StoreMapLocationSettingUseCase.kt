/*
 * execute is a default method that calls trackStoreMapLocationSetting. Implementers therefore
 * supply only the tracking call, and callers use execute.
 */
package usecase

import jp.co.alvador.snowpeak.model.setting.LocationSetting

/**
 * Reports the location-provider switches when the store map finds location unavailable.
 * Implemented by analytics.StoreMapLocationSettingAnalytics.
 */
interface StoreMapLocationSettingUseCase {
    fun trackStoreMapLocationSetting(locationSetting: LocationSetting)

    fun execute(locationSetting: LocationSetting) {
        trackStoreMapLocationSetting(locationSetting)
    }
}
