/*
 * Binds BarcodeRepository to the injected CardBarcodeStore, returned as the repository interface.
 */
package app.di2

import app.repository.BarcodeRepository
import app.storage.CardBarcodeStore
import dagger.Module
import dagger.Provides

@Module
class SessionStoreModule {
    @Provides
    fun bindSessionStore(impl: CardBarcodeStore): BarcodeRepository = impl
}
