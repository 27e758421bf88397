/*
 * Provides the repair store map's store finder. Dagger calls the unscoped method for each request
 * and passes the injected API client and fused location client.
 */
package app.di3

import app.api.SnowPeakApi2
import app.checkin.NearbyStoreFinder
import com.google.android.gms.location.FusedLocationProviderClient
import dagger.Module
import dagger.Provides

/**
 * The repair store map (RepairStoreMapFragment): its store finder over the API client and the fused
 * location client.
 */
@Module
class RepairStoreMapModule {
    @Provides
    fun provideNearbyStoreFinder(
        apiClient: SnowPeakApi2,
        fusedLocationClient: FusedLocationProviderClient
    ): NearbyStoreFinder {
        return NearbyStoreFinder(apiClient, fusedLocationClient)
    }
}
