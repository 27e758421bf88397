package app.di2

import app.repository.HomeFeedSearchHistoryRepository
import app.storage.HomeFeedSearchHistoryStore

/**
 * Exposes HomeFeedSearchHistoryStore as HomeFeedSearchHistoryRepository; callers see only the
 * interface.
 */
class GeoCacheModule {
    fun bindGeoCache(impl: HomeFeedSearchHistoryStore): HomeFeedSearchHistoryRepository = impl
}
