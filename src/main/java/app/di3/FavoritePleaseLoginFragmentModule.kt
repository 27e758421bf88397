/*
 * Wires the FavoritePleaseLoginFragment screen into the dependency graph. The generic Fragment is
 * cast to the concrete fragment, and that fragment then serves as MypagePleaseLoginView.
 * ConnectivityPresenter fills the MypagePleaseLoginPresenter contract, so this screen reuses the
 * Mypage login view and presenter interfaces.
 */
package app.di3

import androidx.fragment.app.Fragment
import app.presenter.ConnectivityPresenter
import app.ui.presenter.MypagePleaseLoginPresenter
import app.ui.presenter.MypagePleaseLoginView
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.FavoritePleaseLoginFragment

@Module
class FavoritePleaseLoginFragmentModule {

    /**
     * Must run on a FavoritePleaseLoginFragment; any other Fragment makes the cast throw
     * ClassCastException.
     */
    @Provides
    fun castToFavoritePleaseLoginFragment(fragment: Fragment): FavoritePleaseLoginFragment {
        return fragment as FavoritePleaseLoginFragment
    }

    @Provides
    fun provideFavoritePleaseLoginPresenter(presenter: ConnectivityPresenter): MypagePleaseLoginPresenter {
        return presenter
    }

    @Provides
    fun bindFavoritePleaseLoginView(fragment: FavoritePleaseLoginFragment): MypagePleaseLoginView {
        return fragment
    }

}
