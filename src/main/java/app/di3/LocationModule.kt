package app.di3

import app.location.FusedLocationManager
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.location.LocationManager

@Module
class LocationModule {

    /**
     * Any request for LocationManager receives the FusedLocationManager instance injected here.
     */
    @Provides
    fun provideLocationManager(locationWhenInUse: FusedLocationManager): LocationManager {
        return locationWhenInUse
    }

}
