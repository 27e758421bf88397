/*
 * Declares the one call that injects dependencies into a LoginActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface LoginActivityInjector {
  void injectLogin(LoginActivity contact);
}
