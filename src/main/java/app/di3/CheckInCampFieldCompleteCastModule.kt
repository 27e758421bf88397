/*
 * Turns the graph's generic Fragment into CheckInCampFieldCompleteFragment with a plain as cast,
 * which throws ClassCastException when the fragment has another class.
 */
package app.di3

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldCompleteFragment

@Module
class CheckInCampFieldCompleteCastModule {

    @Provides
    fun castToCheckInCampFieldCompleteFragment(fragment: Fragment): CheckInCampFieldCompleteFragment {
        return fragment as CheckInCampFieldCompleteFragment
    }

}
