/*
 * Injects a StartupActivity and inherits BarcodeDialogFragment2Injector's calls on the same type.
 */
package jp.co.alvador.snowpeak.ui.activity;

import app.ui.dialog.BarcodeDialogFragment2Injector;

public interface StartupActivityInjector extends BarcodeDialogFragment2Injector {
  void injectStartup(StartupActivity contact);
}
