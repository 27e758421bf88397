/*
 * Lets the dependency graph hand out the concrete BlockAppUsageFragment by downcasting the
 * Fragment it was given. The returned reference is that same fragment object.
 */
package app.di3

import androidx.fragment.app.Fragment
import app.presenter.TokenSetPresenter2
import app.ui.presenter.BlockAppUsageCallbacks
import app.ui.presenter.BlockAppUsagePresenter
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.BlockAppUsageFragment

@Module
class BlockAppUsageFragmentModule {

    /**
     * If the bound Fragment is of another class, the as cast throws ClassCastException when this
     * binding is resolved.
     */
    @Provides
    fun castToBlockAppUsageFragment(fragment: Fragment): BlockAppUsageFragment {
        return fragment as BlockAppUsageFragment
    }

    fun provideBlockAppUsagePresenter(presenter: TokenSetPresenter2): BlockAppUsagePresenter {
        return presenter
    }
    fun provideBlockAppUsageView(view: BlockAppUsageFragment): BlockAppUsageCallbacks {
        return view
    }

}
