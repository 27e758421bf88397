/*
 * Wraps a CheckInConfirmFragment in a new ActivityResultFinisher and returns it typed as a
 * ResultFinisher.
 */
package app.di3

import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.CheckInConfirmFragment

@Module
class SearchFragmentModule {
  fun provideViewModelFactory(fragment: CheckInConfirmFragment): ResultFinisher {
    return ActivityResultFinisher(fragment)
  }

  companion object
}
