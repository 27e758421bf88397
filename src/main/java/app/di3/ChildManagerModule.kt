/*
 * Creates an AccountTabPagerAdapter for MyPageFragment from the fragment's child FragmentManager
 * and its context. A new adapter is built on every request.
 */
package app.di3

import androidx.fragment.app.Fragment
import app.ui.adapter.AccountTabPagerAdapter
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.MyPageFragment

@Module
class ChildManagerModule {
  @Provides
  fun castToMyPageFragment(fragment: Fragment): MyPageFragment = fragment as MyPageFragment

  @Provides fun provideChildAdapter(fragment: MyPageFragment): AccountTabPagerAdapter {
    // requireContext throws IllegalStateException if the fragment is not attached when this runs.
    return AccountTabPagerAdapter(fragment.childFragmentManager, fragment.requireContext())
  }
}
