package app.di2

import app.analytics.AnalyticsEventLogger
import app.analytics.AnalyticsEvent
import dagger.Module
import dagger.Provides

/**
 * Exposes AnalyticsEventLogger as AnalyticsEvent; callers see only the interface.
 */
@Module
class SearchModule {
    @Provides
    fun bindSearch(impl: AnalyticsEventLogger): AnalyticsEvent = impl
}
