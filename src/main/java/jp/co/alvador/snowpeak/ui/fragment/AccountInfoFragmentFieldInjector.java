/*
 * Static setters that place six dependencies into AccountInfoFragment fields: an API client, a
 * barcode repository, two use cases, a URL opener and an AnalyticsLauncher, which lands in the
 * field named userRepository. Each method only assigns its argument to one field and checks
 * nothing, so null is stored as given and a repeat call replaces the earlier value. No setter
 * depends on another, so they may run in any order.
 */
package jp.co.alvador.snowpeak.ui.fragment;

import app.api.SnowPeakApi2;

import tracking.AnalyticsLauncher;

import app.ui.UrlOpener;

import app.repository.BarcodeRepository;

import usecase.EventTrackingUseCase;

import usecase.SetUserPropertyUseCase;

public final class AccountInfoFragmentFieldInjector {
    public static void injectUserRepository(AccountInfoFragment accountInfoFragment, AnalyticsLauncher analyticsLauncher) {
        accountInfoFragment.userRepository = analyticsLauncher;
    }

    public static void injectApiClient(AccountInfoFragment accountInfoFragment, SnowPeakApi2 apiClient) {
        accountInfoFragment.apiClient = apiClient;
    }

    public static void injectBarcodeRepository(AccountInfoFragment accountInfoFragment, BarcodeRepository barcodeRepository) {
        accountInfoFragment.barcodeRepository = barcodeRepository;
    }

    public static void injectEventTrackingUseCase(AccountInfoFragment accountInfoFragment, EventTrackingUseCase eventTrackingUseCase) {
        accountInfoFragment.eventTrackingUseCase = eventTrackingUseCase;
    }

    public static void injectSetUserPropertyUseCase(AccountInfoFragment accountInfoFragment, SetUserPropertyUseCase setUserPropertyUseCase) {
        accountInfoFragment.setUserPropertyUseCase = setUserPropertyUseCase;
    }

    public static void injectUrlOpenable(AccountInfoFragment accountInfoFragment, UrlOpener urlOpener) {
        accountInfoFragment.urlOpenable = urlOpener;
    }
}
