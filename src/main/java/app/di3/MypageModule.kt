/*
 * Wraps a CheckInCampFieldPlanSelectFragment in a new ActivityResultFinisher and returns it typed
 * as a ResultFinisher.
 */
package app.di3

import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldPlanSelectFragment

@Module
class MypageModule {
  fun provideViewModelFactory(fragment: CheckInCampFieldPlanSelectFragment): ResultFinisher {
    return ActivityResultFinisher(fragment)
  }

  companion object
}
