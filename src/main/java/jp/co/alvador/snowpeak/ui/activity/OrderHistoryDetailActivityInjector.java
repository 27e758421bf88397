/*
 * Declares the one call that injects dependencies into an OrderHistoryDetailActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface OrderHistoryDetailActivityInjector {
  void injectOrderHistoryDetail(OrderHistoryDetailActivity contact);
}
