/*
 * Supplies the concrete BlockAppUsageFragment2 to the dependency graph by casting the generic
 * Fragment binding. The result is the same fragment object under a narrower type, not a copy.
 */
package app.di3

import androidx.fragment.app.Fragment
import app.presenter.TokenSetPresenter
import app.ui.presenter.BlockAppUsageCallbacks
import app.ui.presenter.BlockAppUsagePresenter
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.BlockAppUsageFragment2

@Module
class BlockAppUsageFragment2Module {

    /**
     * Resolving this throws ClassCastException if the graph's Fragment is any other fragment
     * class.
     */
    @Provides
    fun castToBlockAppUsageFragment2(fragment: Fragment): BlockAppUsageFragment2 {
        return fragment as BlockAppUsageFragment2
    }

    fun provideBlockAppUsagePresenter(presenter: TokenSetPresenter): BlockAppUsagePresenter {
        return presenter
    }
    fun bindBlockAppUsageView(fragment: BlockAppUsageFragment2): BlockAppUsageCallbacks {
        return fragment
    }

}
