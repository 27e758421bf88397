/*
 * Static setters that store analytics, an API client and two view-factory objects into
 * RepairInfoDetailFragment3. Each only assigns its argument; nothing is checked or ordered.
 */
package jp.co.alvador.snowpeak.ui.fragment;

import app.api.SnowPeakApi2;

import app.analytics.AnalyticsEvent;

import app.ui.adapter.ViewFactory;

import app.ui.holder.ConsentViewHolder;
import app.ui.holder.ImagesHolder;

public final class RepairInfoDetailFragment3FieldInjector {
    public static void injectAnalyticsEvent(RepairInfoDetailFragment3 repairInfoDetailFragment3, AnalyticsEvent analyticsEvent) {
        repairInfoDetailFragment3.analyticsEvent = analyticsEvent;
    }

    public static void injectApiClient(RepairInfoDetailFragment3 repairInfoDetailFragment3, SnowPeakApi2 apiClient) {
        repairInfoDetailFragment3.apiClient = apiClient;
    }

    /**
     * Both factory setters name their parameter viewHolderFactory, so the type parameter decides
     * the field: a ConsentViewHolder factory goes to buttonViewHolderFactory.
     */
    public static void injectButtonViewHolderFactory(RepairInfoDetailFragment3 repairInfoDetailFragment3, ViewFactory<ConsentViewHolder> viewHolderFactory) {
        repairInfoDetailFragment3.buttonViewHolderFactory = viewHolderFactory;
    }

    /**
     * An ImagesHolder factory goes to imageViewHolderFactory.
     */
    public static void injectImageViewHolderFactory(RepairInfoDetailFragment3 repairInfoDetailFragment3, ViewFactory<ImagesHolder> viewHolderFactory) {
        repairInfoDetailFragment3.imageViewHolderFactory = viewHolderFactory;
    }
}
