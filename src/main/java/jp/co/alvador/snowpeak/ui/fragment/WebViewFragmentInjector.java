/*
 * One-method contract through which an implementer receives a WebViewFragment to inject.
 */
package jp.co.alvador.snowpeak.ui.fragment;

public interface WebViewFragmentInjector {
    void injectWebViewFragment(WebViewFragment webViewFragment);
}
