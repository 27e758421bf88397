/*
 * Exposes CheckInCampFieldPresenter as the CheckInCampFieldConfirmPresenter and hands back the
 * injected instance unchanged.
 */
package app.di3

import app.presenter.CheckInCampFieldPresenter
import app.ui.presenter.CheckInCampFieldConfirmPresenter
import dagger.Module
import dagger.Provides

@Module
class ProfileModule {
  @Provides fun bindProfilePresenter(impl: CheckInCampFieldPresenter): CheckInCampFieldConfirmPresenter = impl
}
