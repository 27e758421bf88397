/*
 * Binds the home screen's presenter interface to its back-stack implementation and exposes the
 * injected Fragment as that presenter's view.
 */
package app.di3

import androidx.fragment.app.Fragment
import app.presenter.HomeBackStackPresenter
import app.ui.presenter.BackStackPresenter
import dagger.Module
import dagger.Provides
import presenter.HomeView

/**
 * The news home screen (HomeFragment): its presenter and the fragment as the presenter's view.
 */
@Module
class HomeFragmentModule {
    /**
     * A request for BackStackPresenter gets the injected HomeBackStackPresenter, which Dagger
     * builds through that class's own constructor binding.
     */
    @Provides
    fun bindHomePresenter(impl: HomeBackStackPresenter): BackStackPresenter = impl

    /**
     * Throws ClassCastException unless the bound Fragment is a HomeFragment (which implements HomeView).
     */
    @Provides
    fun provideHomeView(fragment: Fragment): HomeView = fragment as HomeView
}
