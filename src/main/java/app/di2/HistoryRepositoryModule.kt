package app.di2

import app.repository.SearchHistoryRepository
import app.storage.SearchHistoryStore

/**
 * Exposes SearchHistoryStore as SearchHistoryRepository; callers see only the interface.
 */
class HistoryRepositoryModule {
    fun bindHistoryRepository(impl: SearchHistoryStore): SearchHistoryRepository = impl
}
