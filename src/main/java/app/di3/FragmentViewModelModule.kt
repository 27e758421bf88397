/*
 * Wraps a CheckInCampFieldCameraFragment in a new ActivityResultFinisher and returns it typed as a
 * ResultFinisher.
 */
package app.di3

import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldCameraFragment

@Module
class FragmentViewModelModule {
  fun provideViewModelFactory(fragment: CheckInCampFieldCameraFragment): ResultFinisher {
    return ActivityResultFinisher(fragment)
  }

  companion object
}
