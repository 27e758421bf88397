/*
 * Supplies the CheckInCampFieldConfirmByStaffFragment itself as the CheckInCampFieldConfirmView,
 * so the view is the fragment object.
 */
package app.di3

import app.ui.presenter.CheckInCampFieldConfirmView
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldConfirmByStaffFragment

@Module
class ShopFragmentModule {
  @Provides
  fun provideShopState(
    fragment: CheckInCampFieldConfirmByStaffFragment,
  ): CheckInCampFieldConfirmView = fragment
}
