/*
 * Narrows the graph's Fragment to StyleImageFragment. The cast throws ClassCastException for any
 * other fragment class.
 */
package app.di3

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.StyleImageFragment

@Module
class StyleImageFragmentCaster {
  @Provides
  fun castToStyleImageFragment(fragment: Fragment): StyleImageFragment = fragment as StyleImageFragment
}
