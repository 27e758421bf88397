/*
 * Static setters that assign analytics, the API client, a finisher and a gift adapter directly to
 * a PointGiftsFragment's non-private fields, with no validation.
 */
package jp.co.alvador.snowpeak.ui.fragment;

import app.ui.adapter.PointGiftAdapter;
import app.analytics.AnalyticsEvent;
import app.api.SnowPeakApi2;
import app.ui.ResultFinisher;

public final class PointGiftsFragmentInjector {
  public static void injectAnalyticsEvent(PointGiftsFragment instance,
      AnalyticsEvent analyticsEvent) {
    instance.analyticsEvent = analyticsEvent;
  }

  public static void injectApiClient(PointGiftsFragment instance, SnowPeakApi2 apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectFinishRequestable(PointGiftsFragment instance,
      ResultFinisher finishRequestable) {
    instance.finishRequestable = finishRequestable;
  }

  /**
   * Replaces whatever adapter the fragment held; this method does not attach the adapter to any
   * view.
   */
  public static void injectPointGiftsAdapter(PointGiftsFragment instance,
      PointGiftAdapter pointGiftsAdapter) {
    instance.pointGiftsAdapter = pointGiftsAdapter;
  }
}
