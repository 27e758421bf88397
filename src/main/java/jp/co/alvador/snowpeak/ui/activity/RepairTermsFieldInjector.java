/*
 * Puts the given AnalyticsEvent into the RepairTermsActivity's analyticsEvent field; a null
 * argument is stored as it is.
 */
package jp.co.alvador.snowpeak.ui.activity;

import app.analytics.AnalyticsEvent;

public final class RepairTermsFieldInjector {
  public static void injectField(RepairTermsActivity repairTermsActivity,
      AnalyticsEvent analyticsEvent) {
    repairTermsActivity.analyticsEvent = analyticsEvent;
  }
}
