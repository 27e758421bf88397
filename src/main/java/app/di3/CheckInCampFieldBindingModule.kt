/*
 * Binds CheckInCampFieldView to the CheckInCampFieldFragment instance, so whatever is injected
 * with that view talks to the fragment itself.
 */
package app.di3

import app.ui.presenter.CheckInCampFieldView
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldFragment

@Module
class CheckInCampFieldBindingModule {

    @Provides
    fun bindCheckInCampFieldFragment(fragment: CheckInCampFieldFragment): CheckInCampFieldView {
        return fragment
    }

}
