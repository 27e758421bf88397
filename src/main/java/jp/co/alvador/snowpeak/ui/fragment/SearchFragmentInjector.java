/*
 * Static setters that fill five SearchFragment dependencies, from the API client to the search
 * history store. Each one assigns its argument directly with no validation. Because every target
 * field is distinct, the order of the calls does not matter.
 */
package jp.co.alvador.snowpeak.ui.fragment;

import app.ui.adapter.ProductAdapter;
import app.analytics.AnalyticsEvent;
import app.api.SnowPeakApi2;

import app.repository.SearchHistoryRepository;

import usecase.EventTrackingUseCase;

public final class SearchFragmentInjector {
  public static void injectAnalyticsEvent(SearchFragment instance,
      AnalyticsEvent analyticsEvent) {
    instance.analyticsEvent = analyticsEvent;
  }

  public static void injectApiClient(SearchFragment instance, SnowPeakApi2 apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectEventTrackingUseCase(SearchFragment instance,
      EventTrackingUseCase eventTrackingUseCase) {
    instance.eventTrackingUseCase = eventTrackingUseCase;
  }

  /**
   * Only the reference is stored; this method does not attach the adapter to any view.
   */
  public static void injectRelatedProductAdapter(SearchFragment instance,
      ProductAdapter relatedProductAdapter) {
    instance.relatedProductAdapter = relatedProductAdapter;
  }

  public static void injectSearchHistoryRepository(SearchFragment instance,
      SearchHistoryRepository searchHistoryRepository) {
    instance.searchHistoryRepository = searchHistoryRepository;
  }
}
