/*
 * Declares the one call that injects dependencies into a StoreDetailActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface StoreDetailActivityInjector {
  void injectStoreDetail(StoreDetailActivity contact);
}
