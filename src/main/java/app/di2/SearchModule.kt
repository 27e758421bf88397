package app.di2

import app.analytics.AnalyticsEventLogger
import app.analytics.AnalyticsEvents

/**
 * Exposes AnalyticsEventLogger as AnalyticsEvents; callers see only the interface.
 */
class SearchModule {
    fun bindSearch(impl: AnalyticsEventLogger): AnalyticsEvents = impl
}
