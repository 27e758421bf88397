/*
 * Static setters that store an AnalyticsEvent, an API client and a UrlOpener into the matching
 * LoginFragment fields. They only assign, so calling one twice keeps the latest argument.
 */
package jp.co.alvador.snowpeak.ui.fragment;

import app.api.SnowPeakApi2;

import app.analytics.AnalyticsEvent;

import app.ui.UrlOpener;

public final class LoginFragmentFieldInjector {
    public static void injectAnalyticsEvent(LoginFragment loginFragment, AnalyticsEvent analyticsEvent) {
        loginFragment.analyticsEvent = analyticsEvent;
    }

    public static void injectApiClient(LoginFragment loginFragment, SnowPeakApi2 apiClient) {
        loginFragment.apiClient = apiClient;
    }

    public static void injectUrlOpenable(LoginFragment loginFragment, UrlOpener urlOpener) {
        loginFragment.urlOpenable = urlOpener;
    }
}
