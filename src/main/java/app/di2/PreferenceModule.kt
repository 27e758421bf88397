/*
 * Binds ViewStyleOnlineStoreTracker to the injected ViewStyleOnlineStoreAnalytics, which is
 * returned as is.
 */
package app.di2

import analytics.ViewStyleOnlineStoreAnalytics
import usecase.ViewStyleOnlineStoreTracker
import dagger.Module
import dagger.Provides

@Module
class PreferenceModule {
    @Provides
    fun bindPreference(impl: ViewStyleOnlineStoreAnalytics): ViewStyleOnlineStoreTracker = impl
}
