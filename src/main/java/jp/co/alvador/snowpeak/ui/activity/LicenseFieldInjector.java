/*
 * Sets the activity's urlOpenable field to the given UrlOpener, overwriting any earlier value.
 */
package jp.co.alvador.snowpeak.ui.activity;

import app.ui.UrlOpener;

public final class LicenseFieldInjector {
  public static void injectField(LicenseActivity licenseActivity, UrlOpener urlOpenable) {
    licenseActivity.urlOpenable = urlOpenable;
  }
}
