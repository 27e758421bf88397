package app.di2

import app.analytics.AnalyticsEventLogger
import app.analytics.AnalyticsEvent

/**
 * Exposes AnalyticsEventLogger as AnalyticsEvent; callers see only the interface.
 */
class SearchModule {
    fun bindSearch(impl: AnalyticsEventLogger): AnalyticsEvent = impl
}
