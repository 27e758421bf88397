/*
 * Exposes CheckInPlanPresenter as the CheckInPresenter and hands back the injected instance
 * unchanged.
 */
package app.di3

import app.presenter.CheckInPlanPresenter
import app.ui.presenter.CheckInPresenter
import dagger.Module
import dagger.Provides

@Module
class SettingsModule {
  @Provides fun bindSettingsPresenter(impl: CheckInPlanPresenter): CheckInPresenter = impl
}
