/*
 * Static setters that fill three BlockAppUsageFragment2 fields with a presenter, an event-tracking
 * use case and a StartupChecker, the last one stored in blockAppUsageViewModel. Each is a bare
 * assignment with no checks, so the fields hold whatever is passed, null included.
 */
package jp.co.alvador.snowpeak.ui.fragment;

import app.ui.presenter.BlockAppUsagePresenter;

import usecase.EventTrackingUseCase;

import app.checkin.StartupChecker;

public final class BlockAppUsageFragment2FieldInjector {
    public static void injectBlockAppUsageViewModel(BlockAppUsageFragment2 blockAppUsageFragment2, StartupChecker startupChecker) {
        blockAppUsageFragment2.blockAppUsageViewModel = startupChecker;
    }

    public static void injectEventTrackingUseCase(BlockAppUsageFragment2 blockAppUsageFragment2, EventTrackingUseCase eventTrackingUseCase) {
        blockAppUsageFragment2.eventTrackingUseCase = eventTrackingUseCase;
    }

    public static void injectPresenter(BlockAppUsageFragment2 blockAppUsageFragment2, BlockAppUsagePresenter blockAppUsagePresenter) {
        blockAppUsageFragment2.presenter = blockAppUsagePresenter;
    }
}
