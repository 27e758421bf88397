/*
 * Declares the one call that injects dependencies into a RepairTermsActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface RepairTermsActivityInjector {
  void injectRepairTerms(RepairTermsActivity contact);
}
