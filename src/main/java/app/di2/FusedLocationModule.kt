/*
 * Provides the Play services FusedLocationProviderClient from
 * LocationServices.getFusedLocationProviderClient with the injected Context; the factory is called
 * again for each injection.
 */
package app.di2

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.Module
import dagger.Provides

@Module
class FusedLocationModule {
    @Provides
    fun provideFusedLocationClient(context: Context): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
}
