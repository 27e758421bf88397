/*
 * Declares the one call that injects dependencies into a RepairVideoActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface RepairVideoActivityInjector {
  void injectRepairVideo(RepairVideoActivity contact);
}
