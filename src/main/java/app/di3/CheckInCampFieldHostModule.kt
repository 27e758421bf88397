/*
 * Holds a factory that wraps a CheckInCampFieldFragment in a new ActivityResultFinisher on every
 * call and returns it typed as the ResultFinisher interface.
 */
package app.di3

import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldFragment

@Module
class CheckInCampFieldHostModule {

    fun provideCheckInCampFieldFragmentHost(fragment: CheckInCampFieldFragment): ResultFinisher {
        return ActivityResultFinisher(fragment)
    }

    companion object

}
