/*
 * Injects a BlockAppUsageActivity and, by extending both dialog injector interfaces, offers their
 * injection calls on the same type.
 */
package jp.co.alvador.snowpeak.ui.activity;

import app.ui.dialog.BarcodeDialogFragmentInjector;
import app.ui.dialog.MaintenanceDialogFragmentInjector;

public interface BlockAppUsageActivityInjector
    extends BarcodeDialogFragmentInjector, MaintenanceDialogFragmentInjector {
  void injectBlockAppUsage(BlockAppUsageActivity contact);
}
