/*
 * Declares the one call that injects dependencies into a StyleActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface StyleActivityInjector {
  void injectStyle(StyleActivity contact);
}
