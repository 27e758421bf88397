package app.di2

import app.locator.StoreLocator
import app.locator.StoreLocatorImpl

/**
 * Exposes StoreLocatorImpl as StoreLocator; callers see only the interface.
 */
class StoreLocatorModule {
    fun bindStoreLocator(impl: StoreLocatorImpl): StoreLocator = impl
}
