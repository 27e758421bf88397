/*
 * Static setters that place analytics, an API-typed value and two view-holder factories into a
 * RepairKarteDiagnosisFragment's fields. The two factory setters differ only in their holder type,
 * ConsentViewHolder or ImagesHolder, so swapping their arguments fails at compile time instead of
 * at run time.
 */
package jp.co.alvador.snowpeak.ui.fragment;

import app.ui.adapter.ViewFactory;
import app.analytics.AnalyticsEvent;
import app.api.SnowPeakApi2;
import app.ui.holder.ConsentViewHolder;
import app.ui.holder.ImagesHolder;

public final class RepairKarteDiagnosisFragmentInjector {
  /**
   * No value is checked; a null passes straight through to the field.
   */
  public static void injectAnalyticsEvent(RepairKarteDiagnosisFragment instance,
      AnalyticsEvent analyticsEvent) {
    instance.analyticsEvent = analyticsEvent;
  }

  /**
   * viewModelFactory is typed SnowPeakApi2 here, and the field's type has to match.
   */
  public static void injectViewModelFactory(RepairKarteDiagnosisFragment instance,
      SnowPeakApi2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectButtonViewHolderFactory(RepairKarteDiagnosisFragment instance,
      ViewFactory<ConsentViewHolder> buttonViewHolderFactory) {
    instance.buttonViewHolderFactory = buttonViewHolderFactory;
  }

  public static void injectImageViewHolderFactory(RepairKarteDiagnosisFragment instance,
      ViewFactory<ImagesHolder> imageViewHolderFactory) {
    instance.imageViewHolderFactory = imageViewHolderFactory;
  }
}
