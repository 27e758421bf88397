package app.di3

import app.location.AnalyticsEvent
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.location.LocationManager

@Module
class LocationModule {

    /**
     * Any request for LocationManager receives the AnalyticsEvent instance injected here.
     */
    @Provides
    fun provideLocationManager(locationWhenInUse: AnalyticsEvent): LocationManager {
        return locationWhenInUse
    }

}
