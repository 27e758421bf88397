/*
 * Static setters that write ten collaborators into a SettingsFragment. They cover networking,
 * stored barcodes and tokens, clearing user properties, event tracking, link providers, version
 * text and finishing. Every method performs a single unguarded field assignment, so nulls are kept
 * as given and repeated calls overwrite earlier values. The ten fields are distinct, so the order
 * of the calls does not matter.
 */
package jp.co.alvador.snowpeak.ui.fragment;

import app.api.SnowPeakApi2;
import app.ui.ResultFinisher;
import app.ui.UrlOpener;

import app.repository.BarcodeRepository;
import app.repository.TokenSetRepository;

import uri.FaqUriProvider;
import uri.OfficialSiteUriProvider;

import version.VersionTextProvider;

import usecase.ClearUserPropertyUseCase;
import usecase.EventTrackingUseCase;

public final class SettingsFragmentInjector {
  /**
   * A direct write needs each target field to be reachable from this package.
   */
  public static void injectApiClient(SettingsFragment instance, SnowPeakApi2 apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectBarcodeRepository(SettingsFragment instance,
      BarcodeRepository barcodeRepository) {
    instance.barcodeRepository = barcodeRepository;
  }

  public static void injectClearUserPropertyUseCase(SettingsFragment instance,
      ClearUserPropertyUseCase clearUserPropertyUseCase) {
    instance.clearUserPropertyUseCase = clearUserPropertyUseCase;
  }

  public static void injectEventTrackingUseCase(SettingsFragment instance,
      EventTrackingUseCase eventTrackingUseCase) {
    instance.eventTrackingUseCase = eventTrackingUseCase;
  }

  public static void injectFaqUriProvider(SettingsFragment instance,
      FaqUriProvider faqUriProvider) {
    instance.faqUriProvider = faqUriProvider;
  }

  public static void injectFinishRequestable(SettingsFragment instance,
      ResultFinisher finishRequestable) {
    instance.finishRequestable = finishRequestable;
  }

  /**
   * The method and its parameter say officialSiteUriProvider, but the value lands in
   * snowPeakOfficialUriProvider, so searching for the method name will not find the field.
   */
  public static void injectOfficialSiteUriProvider(SettingsFragment instance,
      OfficialSiteUriProvider officialSiteUriProvider) {
    instance.snowPeakOfficialUriProvider = officialSiteUriProvider;
  }

  public static void injectTokenSetRepository(SettingsFragment instance,
      TokenSetRepository tokenSetRepository) {
    instance.tokenSetRepository = tokenSetRepository;
  }

  public static void injectUrlOpenable(SettingsFragment instance, UrlOpener urlOpenable) {
    instance.urlOpenable = urlOpenable;
  }

  public static void injectVersionTextProvider(SettingsFragment instance,
      VersionTextProvider versionTextProvider) {
    instance.versionTextProvider = versionTextProvider;
  }
}
