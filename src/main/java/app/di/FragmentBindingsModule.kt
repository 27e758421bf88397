package app.di

import androidx.fragment.app.Fragment
import app.presenter.StartupPresenter
import app.presenter.TokenSetPresenter
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.ui.presenter.BlockAppUsageCallbacks
import app.ui.presenter.BlockAppUsagePresenter
import app.ui.presenter.MypagePleaseLoginPresenter
import app.ui.presenter.MypagePleaseLoginView
import dagger.Module
import dagger.Provides

/**
 * The bindings that several screens' modules of app.di3 each give for their own fragment, bound once here because
 * all fragments share one fragment component: the view is the fragment being injected. The screens' own providers of
 * these types are left without @Provides.
 * - ResultFinisher: an ActivityResultFinisher of the fragment (PointGiftsModule, StaffDetailFragmentModule,
 *   SettingsFragmentModule, StoreMapModule, ...).
 * - The please-login screens of My Page and Favorite (MypagePleaseLoginFragmentModule,
 *   FavoritePleaseLoginFragmentModule): StartupPresenter (ConnectivityPresenter is the same class under another name);
 *   those two modules stay out of the component.
 * - The blocking hosts of My Page and Favorite (BlockAppUsageFragmentModule, BlockAppUsageFragment2Module):
 *   TokenSetPresenter (TokenSetPresenter2 is the same class under another name).
 */
@Module
class FragmentBindingsModule {
    @Provides
    fun provideResultFinisher(fragment: Fragment): ResultFinisher = ActivityResultFinisher(fragment)

    @Provides
    fun providePleaseLoginView(fragment: Fragment): MypagePleaseLoginView = fragment as MypagePleaseLoginView

    @Provides
    fun providePleaseLoginPresenter(presenter: StartupPresenter): MypagePleaseLoginPresenter = presenter

    @Provides
    fun provideBlockAppUsageView(fragment: Fragment): BlockAppUsageCallbacks = fragment as BlockAppUsageCallbacks

    @Provides
    fun provideBlockAppUsagePresenter(presenter: TokenSetPresenter): BlockAppUsagePresenter = presenter
}
