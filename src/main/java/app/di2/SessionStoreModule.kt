package app.di2

import app.repository.BarcodeRepository
import app.storage.CardBarcodeStore

/**
 * Exposes CardBarcodeStore as BarcodeRepository; callers see only the interface.
 */
class SessionStoreModule {
    fun bindSessionStore(impl: CardBarcodeStore): BarcodeRepository = impl
}
