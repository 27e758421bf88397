/*
 * Declares the one call that injects dependencies into a CheckInHistoryActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface CheckInHistoryActivityInjector {
  void injectCheckInHistory(CheckInHistoryActivity contact);
}
