/*
 * Declares the one call that injects dependencies into a CheckInCampFieldActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface CheckInCampFieldActivityInjector {
  void injectCheckInCampField(CheckInCampFieldActivity contact);
}
