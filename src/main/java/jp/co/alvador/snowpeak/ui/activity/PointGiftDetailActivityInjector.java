/*
 * Declares the one call that injects dependencies into a PointGiftDetailActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface PointGiftDetailActivityInjector {
  void injectPointGiftDetail(PointGiftDetailActivity contact);
}
