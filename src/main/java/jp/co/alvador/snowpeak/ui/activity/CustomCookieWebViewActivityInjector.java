/*
 * Declares the one call that injects dependencies into a CustomCookieWebViewActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface CustomCookieWebViewActivityInjector {
  void injectCustomCookieWebView(CustomCookieWebViewActivity contact);
}
