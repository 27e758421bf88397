/*
 * Callback contract whose single handler receives a SettingsFragment instance.
 */
package jp.co.alvador.snowpeak.ui.fragment;

public interface EventListener {

  void onEvent(SettingsFragment fragment);
}
