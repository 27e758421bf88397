/*
 * Supplies the CheckInCampFieldPlanSelectFragment itself as the MypageView, with no wrapper
 * between them.
 */
package app.di3

import app.ui.presenter.MypageView
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldPlanSelectFragment

@Module
class MypageState {
  @Provides
  fun provideMypageState(fragment: CheckInCampFieldPlanSelectFragment): MypageView = fragment
}
