/*
 * Declares the one call that injects dependencies into a SettingsActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface SettingsActivityInjector {
  void injectSettings(SettingsActivity contact);
}
