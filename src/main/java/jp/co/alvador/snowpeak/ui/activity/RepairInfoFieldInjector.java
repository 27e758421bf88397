/*
 * Static helper that writes the given SnowPeakApi2 instance into a RepairInfoActivity's tracker
 * field.
 */
package jp.co.alvador.snowpeak.ui.activity;

import app.api.SnowPeakApi2;

public final class RepairInfoFieldInjector {
    public static void injectDependency(RepairInfoActivity activity, SnowPeakApi2 tracker) {
        activity.tracker = tracker;
    }
}
