/*
 * Injects a MainActivity and inherits the injection calls of two dialog injector interfaces.
 */
package jp.co.alvador.snowpeak.ui.activity;

import app.ui.dialog.LiquidFuelRepairDialogFragmentInjector;

public interface MainActivityInjector extends LiquidFuelRepairDialogFragmentInjector, app.ui.dialog.CheckInSuccessDialogInjector {
  void injectMain(MainActivity contact);
}
