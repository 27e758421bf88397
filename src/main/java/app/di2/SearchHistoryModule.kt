/*
 * Binds SetUserPropertyUseCase to the injected AnalyticsUserPropertyTracker, which is returned as
 * that use case.
 */
package app.di2

import analytics.AnalyticsUserPropertyTracker
import usecase.SetUserPropertyUseCase
import dagger.Module
import dagger.Provides

@Module
class SearchHistoryModule {
    @Provides
    fun bindSearchHistory(impl: AnalyticsUserPropertyTracker): SetUserPropertyUseCase = impl
}
