/*
 * Hands out the StyleImageFragment's pagerCallback as the GiftState. The callback is read at
 * injection time.
 */
package app.di3

import app.ui.presenter.GiftState
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.StyleImageFragment

@Module
class GiftModule {
  @Provides fun provideGiftState(impl: StyleImageFragment): GiftState {
    return impl.pagerCallback
  }
}
