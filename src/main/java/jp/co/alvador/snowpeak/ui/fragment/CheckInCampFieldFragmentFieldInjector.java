/*
 * Static setters that fill three CheckInCampFieldFragment fields: its presenter, a
 * PackageUriProvider, and a ResultFinisher held as finishRequestable. Each only assigns, with no
 * null check and no order between them, so the last value passed for a field is what the fragment
 * sees.
 */
package jp.co.alvador.snowpeak.ui.fragment;

import app.ui.ResultFinisher;

import provider.PackageUriProvider;

import app.ui.presenter.CheckInCampFieldPresenter;

public final class CheckInCampFieldFragmentFieldInjector {
    public static void injectFinishRequestable(CheckInCampFieldFragment checkInCampFieldFragment, ResultFinisher resultFinisher) {
        checkInCampFieldFragment.finishRequestable = resultFinisher;
    }

    public static void injectPackageUriProvider(CheckInCampFieldFragment checkInCampFieldFragment, PackageUriProvider packageUriProvider) {
        checkInCampFieldFragment.packageUriProvider = packageUriProvider;
    }

    public static void injectPresenter(CheckInCampFieldFragment checkInCampFieldFragment, CheckInCampFieldPresenter checkInCampFieldPresenter) {
        checkInCampFieldFragment.presenter = checkInCampFieldPresenter;
    }
}
