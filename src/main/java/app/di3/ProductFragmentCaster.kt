/*
 * Narrows the graph's Fragment to CheckInConfirmFragment. The cast throws ClassCastException for
 * any other fragment class.
 */
package app.di3

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.CheckInConfirmFragment

@Module
class ProductFragmentCaster {
  @Provides
  fun castToProductFragment(fragment: Fragment): CheckInConfirmFragment = fragment as CheckInConfirmFragment
}
