/*
 * Holds a factory that wraps a CheckInCampFieldCompleteFragment in ActivityResultFinisher and
 * returns it as the ResultFinisher interface. Each call builds a new wrapper around the given
 * fragment.
 */
package app.di3

import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldCompleteFragment

@Module
class CheckInCampFieldCompleteHostModule {

    fun provideCheckInCampFieldCompleteFragmentHost(fragment: CheckInCampFieldCompleteFragment): ResultFinisher {
        return ActivityResultFinisher(fragment)
    }

    companion object

}
