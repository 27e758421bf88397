/*
 * Holds the member-injection setters for MainTabFragment. Each setter takes the fragment and one
 * dependency and stores the dependency in the matching field, so those fields can be filled after
 * the fragment is built.
 */
package jp.co.alvador.snowpeak.ui.fragment;

import app.ui.adapter.MenuPagerAdapter;
import app.analytics.AnalyticsEvent;

/**
 * Static setters write straight into package-visible MainTabFragment fields; no null check, and a
 * later call overwrites.
 */
public final class MainTabFragmentFieldInjector {
  public static void injectAnalyticsEvent(MainTabFragment instance,
      AnalyticsEvent analyticsEvent) {
    instance.analyticsEvent = analyticsEvent;
  }

  public static void injectMainPagerAdapter(MainTabFragment instance,
      MenuPagerAdapter mainPagerAdapter) {
    instance.mainPagerAdapter = mainPagerAdapter;
  }
}
