/*
 * Declares the one call that injects dependencies into a StoreMapActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface StoreMapActivityInjector {
  void injectStoreMap(StoreMapActivity contact);
}
