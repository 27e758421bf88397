package app.di3

import app.presenter.ElvoNorPresenter
import app.ui.presenter.CheckInCampFieldPresenter
import dagger.Module
import dagger.Provides

@Module
class ImplBindingModule {

    /**
     * Requests for CheckInCampFieldPresenter receive the ElvoNorPresenter instance directly.
     */
    @Provides
    fun bindImpl(presenter: ElvoNorPresenter): CheckInCampFieldPresenter {
        return presenter
    }

}
