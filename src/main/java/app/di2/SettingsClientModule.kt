/*
 * Provides the Play services location SettingsClient from LocationServices.getSettingsClient with
 * the injected Context, called again for every injection.
 */
package app.di2

import android.content.Context
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import dagger.Module
import dagger.Provides

@Module
class SettingsClientModule {
    @Provides
    fun provideSettingsClient(context: Context): SettingsClient =
        LocationServices.getSettingsClient(context)
}
