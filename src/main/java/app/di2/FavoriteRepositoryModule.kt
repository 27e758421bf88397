package app.di2

import app.repository.LocationRepository
import app.storage.LocationSettingsAcceptanceStore

/**
 * Exposes LocationSettingsAcceptanceStore as LocationRepository; callers see only the interface.
 */
class FavoriteRepositoryModule {
    fun bindFavoriteRepository(impl: LocationSettingsAcceptanceStore): LocationRepository = impl
}
