/*
 * Binds SearchHistoryRepository to the injected SearchHistoryStore; no adapter sits between them,
 * the store is returned directly.
 */
package app.di2

import app.repository.SearchHistoryRepository
import app.storage.SearchHistoryStore
import dagger.Module
import dagger.Provides

@Module
class HistoryRepositoryModule {
    @Provides
    fun bindHistoryRepository(impl: SearchHistoryStore): SearchHistoryRepository = impl
}
