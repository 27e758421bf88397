/*
 * Declares the one call that injects dependencies into an AboutPointActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface AboutPointActivityInjector {
  void injectAboutPoint(AboutPointActivity contact);
}
