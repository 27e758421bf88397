/*
 * Binds ViewStyleListTracker to the injected ViewStyleListAnalytics, returned without wrapping.
 */
package app.di2

import analytics.ViewStyleListAnalytics
import usecase.ViewStyleListTracker
import dagger.Module
import dagger.Provides

@Module
class RemoteDataModule {
    @Provides
    fun bindRemoteData(impl: ViewStyleListAnalytics): ViewStyleListTracker = impl
}
