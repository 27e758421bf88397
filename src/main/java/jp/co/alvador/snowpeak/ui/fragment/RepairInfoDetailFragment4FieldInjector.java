/*
 * Single static setter that stores a UrlOpener in the urlOpenable field of
 * RepairInfoDetailFragment4, without checks.
 */
package jp.co.alvador.snowpeak.ui.fragment;

import app.ui.UrlOpener;

public final class RepairInfoDetailFragment4FieldInjector {
    public static void injectUrlOpenable(RepairInfoDetailFragment4 repairInfoDetailFragment4, UrlOpener urlOpener) {
        repairInfoDetailFragment4.urlOpenable = urlOpener;
    }
}
