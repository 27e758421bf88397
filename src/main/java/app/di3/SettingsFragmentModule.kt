/*
 * Casts the graph's Fragment to SettingsFragment for injection. It also holds a factory that wraps
 * a SettingsFragment in a new ActivityResultFinisher returned as ResultFinisher.
 */
package app.di3

import androidx.fragment.app.Fragment
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.SettingsFragment

@Module
class SettingsFragmentModule {

    fun provideFragmentHost(fragment: SettingsFragment): ResultFinisher {
        return ActivityResultFinisher(fragment)
    }

    /**
     * The cast throws ClassCastException if the graph's Fragment is not a SettingsFragment.
     */
    @Provides
    fun castToSettingsFragment(fragment: Fragment): SettingsFragment {
        return fragment as SettingsFragment
    }

    companion object

}
