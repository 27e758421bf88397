package app.di2

import analytics.ViewStyleListAnalytics
import app.domain.ViewStyleListTracker

/**
 * Exposes ViewStyleListAnalytics as ViewStyleListTracker; callers see only the interface.
 */
class RemoteDataModule {
    fun bindRemoteData(impl: ViewStyleListAnalytics): ViewStyleListTracker = impl
}
