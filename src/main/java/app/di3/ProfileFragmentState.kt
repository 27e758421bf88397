/*
 * Supplies the CheckInConfirmFragment itself as the CheckInView, with no wrapper in between.
 */
package app.di3

import app.ui.presenter.CheckInView
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.CheckInConfirmFragment

@Module
class ProfileFragmentState {
  @Provides
  fun provideProfileState(fragment: CheckInConfirmFragment): CheckInView = fragment
}
