/*
 * Declares the one call that injects dependencies into a PointGiftActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface PointGiftActivityInjector {
  void injectPointGift(PointGiftActivity contact);
}
