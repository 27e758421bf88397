/*
 * Binds PackageUriProvider to CheckInCompletePresenter, so requests for the provider receive that
 * presenter object.
 */
package app.di3

import app.presenter.CheckInCompletePresenter
import app.ui.presenter.PackageUriProvider
import dagger.Module
import dagger.Provides

@Module
class ServiceBindingModule {

    @Provides
    fun bindService(service: CheckInCompletePresenter): PackageUriProvider {
        return service
    }

}
