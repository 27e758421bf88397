/*
 * Exposes StyleImagePresenter as the PresenterContract and hands back the injected instance
 * unchanged.
 */
package app.di3

import app.presenter.StyleImagePresenter
import app.ui.presenter.PresenterContract
import dagger.Module
import dagger.Provides

@Module
class PresenterBinding {
  @Provides fun bindPresenter(impl: StyleImagePresenter): PresenterContract = impl
}
