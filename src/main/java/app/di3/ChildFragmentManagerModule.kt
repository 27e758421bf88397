/*
 * Gives the graph the child FragmentManager of MainTabFragment, after casting the injected
 * Fragment to that type.
 */
package app.di3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.MainTabFragment

@Module
class ChildFragmentManagerModule {
  @Provides fun provideChildFragmentManager(fragment: MainTabFragment): FragmentManager {
    // Returns the child manager, so fragments it adds are nested inside the tab fragment.
    return fragment.childFragmentManager
  }

  @Provides fun castToChildFragment(fragment: Fragment): MainTabFragment {
    return fragment as MainTabFragment
  }
}
