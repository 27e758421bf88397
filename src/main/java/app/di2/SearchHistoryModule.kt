package app.di2

import analytics.AnalyticsUserPropertyTracker
import app.domain.SetUserPropertyUseCase

/**
 * Exposes AnalyticsUserPropertyTracker as SetUserPropertyUseCase; callers see only the interface.
 */
class SearchHistoryModule {
    fun bindSearchHistory(impl: AnalyticsUserPropertyTracker): SetUserPropertyUseCase = impl
}
