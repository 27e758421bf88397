/*
 * Provides LocationManager by asking ColorResolver.getService for the LocationManager class with
 * the injected Context, then passing the result through requireValue before returning it.
 */
package app.di2

import android.content.Context
import android.location.LocationManager
import app.observers.ColorResolver
import app.util.requireValue
import dagger.Module
import dagger.Provides

@Module
class LocationManagerModule {
    @Provides
    fun provideLocationManager(context: Context): LocationManager =
        ColorResolver.getService(context,
            LocationManager::class.java).requireValue()
}
