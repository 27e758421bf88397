/*
 * Binds LocationRepository to the injected LocationSettingsAcceptanceStore, so dependents asking
 * for the repository interface receive that store.
 */
package app.di2

import app.repository.LocationRepository
import app.storage.LocationSettingsAcceptanceStore
import dagger.Module
import dagger.Provides

@Module
class FavoriteRepositoryModule {
    @Provides
    fun bindFavoriteRepository(impl: LocationSettingsAcceptanceStore): LocationRepository = impl
}
