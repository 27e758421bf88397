/*
 * Binds CheckInCampFieldCameraView to CheckInCampFieldCameraFragment, so components injected with
 * the view interface call straight into that fragment object.
 */
package app.di3

import app.ui.presenter.CheckInCampFieldCameraView
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldCameraFragment

@Module
class CheckInCampFieldCameraBindingModule {

    @Provides
    fun bindCheckInCampFieldCameraFragment(fragment: CheckInCampFieldCameraFragment): CheckInCampFieldCameraView {
        return fragment
    }

}
