/*
 * Static setters that write five collaborators directly into fields of an
 * OrderHistoryDetailFragment: analytics, the API client, event tracking, the token repository and
 * the URL opener. Every method touches a different field, so the methods can be called in any
 * order. None of them checks for null or for a value that is already set.
 */
package jp.co.alvador.snowpeak.ui.fragment;

import app.analytics.AnalyticsEvent;
import app.api.SnowPeakApi2;
import app.ui.UrlOpener;

import app.repository.TokenSetRepository;

import usecase.EventTrackingUseCase;

public final class OrderHistoryDetailFragmentInjector {
  /**
   * Assigning the field directly only compiles if the field is not private and is visible from
   * this package.
   */
  public static void injectAnalyticsEvent(OrderHistoryDetailFragment instance,
      AnalyticsEvent analyticsEvent) {
    instance.analyticsEvent = analyticsEvent;
  }

  public static void injectApiClient(OrderHistoryDetailFragment instance,
      SnowPeakApi2 apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectEventTrackingUseCase(OrderHistoryDetailFragment instance,
      EventTrackingUseCase eventTrackingUseCase) {
    instance.eventTrackingUseCase = eventTrackingUseCase;
  }

  public static void injectTokenSetRepository(OrderHistoryDetailFragment instance,
      TokenSetRepository tokenSetRepository) {
    instance.tokenSetRepository = tokenSetRepository;
  }

  public static void injectUrlOpenable(OrderHistoryDetailFragment instance,
      UrlOpener urlOpenable) {
    instance.urlOpenable = urlOpenable;
  }
}
