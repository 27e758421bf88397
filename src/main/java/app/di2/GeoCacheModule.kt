/*
 * Binds HomeFeedSearchHistoryRepository to the injected HomeFeedSearchHistoryStore, returning the
 * store itself as the repository interface.
 */
package app.di2

import app.repository.HomeFeedSearchHistoryRepository
import app.storage.HomeFeedSearchHistoryStore
import dagger.Module
import dagger.Provides

@Module
class GeoCacheModule {
    @Provides
    fun bindGeoCache(impl: HomeFeedSearchHistoryStore): HomeFeedSearchHistoryRepository = impl
}
