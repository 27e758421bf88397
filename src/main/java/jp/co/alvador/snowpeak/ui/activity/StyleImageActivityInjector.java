/*
 * Declares the one call that injects dependencies into a StyleImageActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface StyleImageActivityInjector {
  void injectStyleImage(StyleImageActivity contact);
}
