/*
 * Binds ViewStaffRecommendProductTracker to the injected ViewStaffRecommendProductAnalytics, so
 * dependents receive that object through the tracker interface.
 */
package app.di2

import analytics.ViewStaffRecommendProductAnalytics
import usecase.ViewStaffRecommendProductTracker
import dagger.Module
import dagger.Provides

@Module
class TrackingStoreModule {
    @Provides
    fun bindTrackingStore(impl: ViewStaffRecommendProductAnalytics): ViewStaffRecommendProductTracker = impl
}
