package app.di2

import analytics.ViewStaffRecommendProductAnalytics
import app.domain.ViewStaffRecommendProductTracker

/**
 * Exposes ViewStaffRecommendProductAnalytics as ViewStaffRecommendProductTracker; callers see only
 * the interface.
 */
class TrackingStoreModule {
    fun bindTrackingStore(impl: ViewStaffRecommendProductAnalytics): ViewStaffRecommendProductTracker = impl
}
