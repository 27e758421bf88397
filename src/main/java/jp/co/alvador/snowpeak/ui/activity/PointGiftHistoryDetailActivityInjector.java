/*
 * Declares the one call that injects dependencies into a PointGiftHistoryDetailActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface PointGiftHistoryDetailActivityInjector {
  void injectPointGiftHistoryDetail(PointGiftHistoryDetailActivity contact);
}
