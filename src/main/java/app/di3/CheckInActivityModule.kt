/*
 * Reaches from the camera fragment to its host activity and hands out that activity's
 * CustomerNameHolder.
 */
package app.di3

import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.activity.CheckInCampFieldActivity
import jp.co.alvador.snowpeak.ui.activity.CustomerNameHolder
import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldCameraFragment

@Module
class CheckInActivityModule {
  @Provides
  fun provideCheckInActivityPort(fragment: CheckInCampFieldCameraFragment): CustomerNameHolder {
    // requireActivity throws IllegalStateException when the fragment is detached, and the cast
    // throws ClassCastException if the host is not CheckInCampFieldActivity.
    return (fragment.requireActivity() as CheckInCampFieldActivity).customerNameHolder
  }
}
