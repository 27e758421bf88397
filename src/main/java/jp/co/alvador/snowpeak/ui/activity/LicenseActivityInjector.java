/*
 * Declares the one call that injects dependencies into a LicenseActivity.
 */
package jp.co.alvador.snowpeak.ui.activity;

public interface LicenseActivityInjector {
  void injectLicense(LicenseActivity contact);
}
