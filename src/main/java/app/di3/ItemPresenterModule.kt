/*
 * Exposes CampFieldPlanPresenter as the ItemPresenter and hands back the injected instance
 * unchanged.
 */
package app.di3

import app.presenter.CampFieldPlanPresenter
import app.ui.presenter.ItemPresenter
import dagger.Module
import dagger.Provides

@Module
class ItemPresenterModule {
  @Provides fun bindItemPresenter(impl: CampFieldPlanPresenter): ItemPresenter = impl
}
