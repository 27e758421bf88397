/*
 * Narrows the graph's Fragment to CheckInCampFieldCameraFragment. The cast throws
 * ClassCastException if the fragment is any other class.
 */
package app.di3

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldCameraFragment

@Module
class CameraFragmentCaster {
  @Provides
  fun castToCameraFragment(fragment: Fragment): CheckInCampFieldCameraFragment = fragment as CheckInCampFieldCameraFragment
}
