package app.di3

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldFragment

@Module
class FragmentCastModule {

    /**
     * Throws ClassCastException if the bound Fragment is not a CheckInCampFieldFragment.
     */
    @Provides
    fun castToCheckInCampFieldFragment(fragment: Fragment): CheckInCampFieldFragment {
        return fragment as CheckInCampFieldFragment
    }

}
