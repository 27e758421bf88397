package jp.co.alvador.snowpeak.ui.activity;

import api.ApiClient;

public final class RepairInfoFieldInjector {
    /**
     * Sets the tracker as given; a null tracker leaves the field null.
     */
    public static void injectDependency(RepairInfoActivity activity, ApiClient tracker) {
        activity.tracker = tracker;
    }
}
