/*
 * Static setters that assign a WebViewPresenter and a ResultFinisher to the presenter and
 * finishRequestable fields of WebViewFragment. Each is a plain assignment, so null passes through
 * unchanged.
 */
package jp.co.alvador.snowpeak.ui.fragment;

import app.ui.ResultFinisher;

import app.ui.presenter.WebViewPresenter;

public final class WebViewFragmentFieldInjector {
    public static void injectFinishRequestable(WebViewFragment webViewFragment, ResultFinisher resultFinisher) {
        webViewFragment.finishRequestable = resultFinisher;
    }

    public static void injectPresenter(WebViewFragment webViewFragment, WebViewPresenter webViewPresenter) {
        webViewFragment.presenter = webViewPresenter;
    }
}
