/*
 * Builds the presenter side of the staff detail screen. The generic Fragment is cast to
 * StaffDetailFragment, and its presenterCallback property becomes the StaffDetailCallback. That
 * callback is passed into a new StaffViewAdapter, which is then handed out as the
 * StaffDetailPresenter contract.
 */
package app.di3

import androidx.fragment.app.Fragment
import app.presenter.StaffViewAdapter
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.ui.presenter.StaffDetailCallback
import app.ui.presenter.StaffDetailPresenter
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.StaffDetailFragment

@Module
class StaffDetailFragmentModule {

    fun provideStaffDetailFragmentHost(fragment: StaffDetailFragment): ResultFinisher {
        return ActivityResultFinisher(fragment)
    }

    /**
     * The callback is read from the fragment's presenterCallback property when this binding is
     * resolved, not taken from the fragment itself.
     */
    @Provides
    fun provideStaffDetailState(fragment: StaffDetailFragment): StaffDetailCallback {
        return fragment.presenterCallback
    }

    /**
     * The cast throws ClassCastException if the graph's Fragment is not a StaffDetailFragment.
     */
    @Provides
    fun castToStaffDetailFragment(fragment: Fragment): StaffDetailFragment {
        return fragment as StaffDetailFragment
    }

    @Provides
    fun provideStaffDetailPresenter(view: StaffViewAdapter): StaffDetailPresenter {
        return view
    }

    /**
     * Unscoped, so each StaffDetailPresenter request constructs a separate StaffViewAdapter around
     * the callback.
     */
    @Provides
    fun provideStaffViewAdapter(view: StaffDetailCallback): StaffViewAdapter {
        return StaffViewAdapter(view)
    }

    companion object

}
