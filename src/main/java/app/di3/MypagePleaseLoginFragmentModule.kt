/*
 * Wires the MypagePleaseLoginFragment screen. The graph's Fragment is cast to the concrete
 * fragment, which is then bound as MypagePleaseLoginView. StartupPresenter is bound as the
 * MypagePleaseLoginPresenter contract for the same screen.
 */
package app.di3

import androidx.fragment.app.Fragment
import app.presenter.StartupPresenter
import app.ui.presenter.MypagePleaseLoginPresenter
import app.ui.presenter.MypagePleaseLoginView
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.MypagePleaseLoginFragment

@Module
class MypagePleaseLoginFragmentModule {

    /**
     * The cast throws ClassCastException if the graph's Fragment is not a
     * MypagePleaseLoginFragment.
     */
    @Provides
    fun castToMypagePleaseLoginFragment(fragment: Fragment): MypagePleaseLoginFragment {
        return fragment as MypagePleaseLoginFragment
    }

    @Provides
    fun provideMypagePleaseLoginPresenter(presenter: StartupPresenter): MypagePleaseLoginPresenter {
        return presenter
    }

    @Provides
    fun provideMypagePleaseLoginView(view: MypagePleaseLoginFragment): MypagePleaseLoginView {
        return view
    }

}
