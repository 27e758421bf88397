/*
 * Supplies the check-in tab's location objects to Dagger: the use case is built from the analytics
 * tracker, and the controller is then built from that use case together with the API client, the
 * fused location and settings clients and the provider-switch reader. Neither method has a scope
 * annotation, so Dagger calls it for each request.
 */
package app.di3

import analytics.CheckInLocationSettingAnalytics
import app.api.SnowPeakApi2
import app.checkin.CheckInLocationController
import app.location.LocationSettingProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.SettingsClient
import dagger.Module
import dagger.Provides
import usecase.CheckInLocationSettingUseCase

/**
 * The check-in tab (CheckInFragment): its location controller and the use case that reports the
 * location-provider switches through CheckInLocationSettingAnalytics.
 */
@Module
class CheckInLocationModule {
    /**
     * Dagger resolves the tracker from its own binding and calls this method for every request of
     * the use case, including the one the controller's provider below makes.
     */
    @Provides
    fun provideCheckInLocationSettingUseCase(tracker: CheckInLocationSettingAnalytics): CheckInLocationSettingUseCase {
        return CheckInLocationSettingUseCase(tracker)
    }

    @Provides
    fun provideCheckInLocationController(
        apiClient: SnowPeakApi2,
        fusedLocationClient: FusedLocationProviderClient,
        settingsClient: SettingsClient,
        locationSettingProvider: LocationSettingProvider,
        checkInLocationSettingUseCase: CheckInLocationSettingUseCase
    ): CheckInLocationController {
        // The arguments follow the controller's constructor order, and the use case comes from the
        // provider above.
        return CheckInLocationController(
            apiClient,
            fusedLocationClient,
            settingsClient,
            locationSettingProvider,
            checkInLocationSettingUseCase
        )
    }
}
