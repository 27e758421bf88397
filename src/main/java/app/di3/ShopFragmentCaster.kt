/*
 * Narrows the graph's Fragment to CheckInCampFieldConfirmByStaffFragment. The cast throws
 * ClassCastException for any other fragment class.
 */
package app.di3

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldConfirmByStaffFragment

@Module
class ShopFragmentCaster {
  @Provides
  fun castToShopFragment(fragment: Fragment): CheckInCampFieldConfirmByStaffFragment = fragment as CheckInCampFieldConfirmByStaffFragment
}
