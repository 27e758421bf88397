/*
 * Declares the one call that injects dependencies into a StaffDetailActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface StaffDetailActivityInjector {
  void injectStaffDetail(StaffDetailActivity contact);
}
