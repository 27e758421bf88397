/*
 * Declares the one call that injects dependencies into a RepairedListActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface RepairedListActivityInjector {
  void injectRepairedList(RepairedListActivity contact);
}
