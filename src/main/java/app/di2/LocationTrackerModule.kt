/*
 * Binds TokenSetRepository to the injected SessionTokenStore, returned unchanged under the
 * interface type.
 */
package app.di2

import app.repository.TokenSetRepository
import app.storage.SessionTokenStore
import dagger.Module
import dagger.Provides

@Module
class LocationTrackerModule {
    @Provides
    fun bindLocationTracker(impl: SessionTokenStore): TokenSetRepository = impl
}
