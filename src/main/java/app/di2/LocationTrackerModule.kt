package app.di2

import app.repository.TokenSetRepository
import app.storage.SessionTokenStore

/**
 * Exposes SessionTokenStore as TokenSetRepository; callers see only the interface.
 */
class LocationTrackerModule {
    fun bindLocationTracker(impl: SessionTokenStore): TokenSetRepository = impl
}
