/*
 * Narrows the graph's Fragment to CheckInCampFieldPlanSelectFragment. The cast throws
 * ClassCastException for any other fragment class.
 */
package app.di3

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldPlanSelectFragment

@Module
class MypageFragmentCaster {
  @Provides
  fun castToMypageFragment(fragment: Fragment): CheckInCampFieldPlanSelectFragment = fragment as CheckInCampFieldPlanSelectFragment
}
