/*
 * Binds, once for all fragments in the shared fragment component, the types that several screens
 * need from the fragment being injected. Each provider does one of three things with the
 * component's Fragment. It wraps the fragment (the ResultFinisher), casts it to the view interface
 * its screen implements, or passes an injected presenter through under the interface the screen
 * asks for. A cast runs only when a screen requests that type, so a fragment that lacks the
 * interface fails with a ClassCastException at its own injection, not when the component is built.
 * The style items choose their source by the fragment's runtime class.
 */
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
import app.di3.StyleCategoryModule
import app.di3.StyleImageItemsModule
import app.ui.presenter.StyleCategoryPresenterApi
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem
import jp.co.alvador.snowpeak.ui.fragment.StyleImageFragment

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
 * - The style pictures (StyleCategoryModule, StyleImageItemsModule): the picture pager's items, or the pictures that
 *   the style category list's presenter holds.
 */
@Module
class FragmentBindingsModule {
    /**
     * The provider is unscoped, so every request builds a new ActivityResultFinisher around the
     * fragment being injected.
     */
    @Provides
    fun provideResultFinisher(fragment: Fragment): ResultFinisher = ActivityResultFinisher(fragment)

    /**
     * Only a fragment that implements MypagePleaseLoginView may request this; any other fragment
     * throws ClassCastException when its fields are injected.
     */
    @Provides
    fun providePleaseLoginView(fragment: Fragment): MypagePleaseLoginView = fragment as MypagePleaseLoginView

    /**
     * A pure upcast: both please-login screens get whatever instance StartupPresenter's own
     * binding yields, under the interface they inject.
     */
    @Provides
    fun providePleaseLoginPresenter(presenter: StartupPresenter): MypagePleaseLoginPresenter = presenter

    /**
     * Same cast rule as the please-login view: only the blocking hosts, which must implement
     * BlockAppUsageCallbacks, may ask for it.
     */
    @Provides
    fun provideBlockAppUsageView(fragment: Fragment): BlockAppUsageCallbacks = fragment as BlockAppUsageCallbacks

    @Provides
    fun provideBlockAppUsagePresenter(presenter: TokenSetPresenter): BlockAppUsagePresenter = presenter

    /**
     * The presenter is Lazy so that get() runs only in the else branch, and a StyleImageFragment
     * never builds a StyleCategoryPresenterApi. For example, a StyleImageFragment gets
     * StyleImageItemsModule's items taken from itself. Any other fragment that asks for the list
     * forces the presenter and gets its pictures.
     */
    @Provides
    fun provideStyleCategoryItems(
        fragment: Fragment,
        presenter: dagger.Lazy<StyleCategoryPresenterApi>,
    ): List<StyleCategoryItem> = when (fragment) {
        is StyleImageFragment -> StyleImageItemsModule().provideStyleCategoryItems(fragment)
        else -> StyleCategoryModule().provideStyleCategoryItems(presenter.get())
    }
}
