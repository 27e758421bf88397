/*
 * Assigns the given UrlOpener to the MainActivity's urlOpenable field, replacing any earlier
 * reference.
 */
package jp.co.alvador.snowpeak.ui.activity;

import app.ui.UrlOpener;

public final class MainFieldInjector {
  public static void injectField(MainActivity mainActivity, UrlOpener urlOpenable) {
    mainActivity.urlOpenable = urlOpenable;
  }
}
