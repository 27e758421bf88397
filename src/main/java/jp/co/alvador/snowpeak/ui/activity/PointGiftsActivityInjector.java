/*
 * Declares the one call that injects dependencies into a PointGiftsActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface PointGiftsActivityInjector {
  void injectPointGifts(PointGiftsActivity contact);
}
