/*
 * Injects a StoreFilterActivity and inherits the store filter select dialog injector's calls.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface StoreFilterActivityInjector extends app.ui.dialog.StoreFilterSelectDialogFragmentInjector {
  void injectStoreFilter(StoreFilterActivity contact);
}
