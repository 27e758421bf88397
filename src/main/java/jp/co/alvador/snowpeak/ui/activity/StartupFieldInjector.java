/*
 * Static setters that each write one dependency into a package-visible StartupActivity field. The
 * five calls touch separate fields, so their order does not matter, and each simply overwrites its
 * field.
 */
package jp.co.alvador.snowpeak.ui.activity;

import app.analytics.AnalyticsEvent;
import app.api.SnowPeakApi2;
import app.checkin.StartupChecker;
import app.repository.DeviceTokenRepository;
import app.repository.FirstActivationRepository;

public final class StartupFieldInjector {
  public static void injectAnalyticsEvent(StartupActivity startupActivity,
      AnalyticsEvent analyticsEvent) {
    startupActivity.analyticsEvent = analyticsEvent;
  }

  /**
   * The SnowPeakApi2 argument is stored in the field named sessionStore.
   */
  public static void injectSessionStore(StartupActivity startupActivity,
      SnowPeakApi2 sessionStore) {
    startupActivity.sessionStore = sessionStore;
  }

  /**
   * Stores the StartupChecker in blockAppUsageViewModel, the same type BlockAppUsageFieldInjector
   * gives BlockAppUsageActivity.
   */
  public static void injectBlockAppUsageViewModel(StartupActivity startupActivity,
      StartupChecker blockAppUsageViewModel) {
    startupActivity.blockAppUsageViewModel = blockAppUsageViewModel;
  }

  public static void injectDeviceTokenRepository(StartupActivity startupActivity,
      DeviceTokenRepository deviceTokenRepository) {
    startupActivity.deviceTokenRepository = deviceTokenRepository;
  }

  public static void injectFirstActivationRepository(StartupActivity startupActivity,
      FirstActivationRepository firstActivationRepository) {
    startupActivity.firstActivationRepository = firstActivationRepository;
  }
}
