package jp.co.alvador.snowpeak.ui.activity;

/**
 * Entry point that injects dependencies into the given MainActivity.
 */
public interface MainActivityInjector {
  void injectMain(MainActivity contact);
}
