package jp.co.alvador.snowpeak.ui.activity;

/**
 * StartupActivityBase requires its generated component to implement this interface.
 */
public interface StartupActivityInjector {
  void injectStartup(StartupActivity contact);
}
