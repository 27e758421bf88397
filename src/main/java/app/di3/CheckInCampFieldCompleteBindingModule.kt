/*
 * Binds CheckInCampFieldCompleteView to CheckInCampFieldCompleteFragment. The graph must also
 * supply that fragment type, which CheckInCampFieldCompleteCastModule does by casting the
 * Fragment.
 */
package app.di3

import app.ui.presenter.CheckInCampFieldCompleteView
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldCompleteFragment

@Module
class CheckInCampFieldCompleteBindingModule {

    @Provides
    fun bindCheckInCampFieldCompleteFragment(fragment: CheckInCampFieldCompleteFragment): CheckInCampFieldCompleteView {
        return fragment
    }

}
