/*
 * Stores the given StartupChecker in the activity's blockAppUsageViewModel field, which must be
 * visible within this package for the assignment to compile.
 */
package jp.co.alvador.snowpeak.ui.activity;

import app.checkin.StartupChecker;

public final class BlockAppUsageFieldInjector {
  public static void injectField(BlockAppUsageActivity blockAppUsageActivity,
      StartupChecker blockAppUsageViewModel) {
    blockAppUsageActivity.blockAppUsageViewModel = blockAppUsageViewModel;
  }
}
