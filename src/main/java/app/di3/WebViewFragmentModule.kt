/*
 * Builds the web view screen's presenter. The generic Fragment is cast to WebViewFragment, whose
 * callbacks property becomes the WebViewCallbacks. Those callbacks are wrapped in a new
 * WebPagePresenter, which is handed out as WebViewPresenter. A factory that wraps a Fragment in
 * ActivityResultFinisher is also held here.
 */
package app.di3

import androidx.fragment.app.Fragment
import app.ui.presenter.WebPagePresenter
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.ui.presenter.WebViewCallbacks
import app.ui.presenter.WebViewPresenter
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.WebViewFragment

@Module
class WebViewFragmentModule {

    fun provideWebViewFragmentHost(fragment: Fragment): ResultFinisher {
        return ActivityResultFinisher(fragment)
    }

    /**
     * The callbacks are read from the fragment's callbacks property when this binding is resolved.
     */
    @Provides
    fun provideWebViewState(webViewFragment: WebViewFragment): WebViewCallbacks {
        return webViewFragment.callbacks
    }

    /**
     * The cast throws ClassCastException if the graph's Fragment is not a WebViewFragment.
     */
    @Provides
    fun castToWebViewFragment(fragment: Fragment): WebViewFragment {
        return fragment as WebViewFragment
    }

    /**
     * Each request constructs a new WebPagePresenter around the current callbacks.
     */
    @Provides
    fun provideWebViewPresenter(view: WebViewCallbacks): WebViewPresenter {
        return WebPagePresenter(view)
    }

    companion object

}
