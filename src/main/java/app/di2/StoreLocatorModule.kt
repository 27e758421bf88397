/*
 * Binds StoreLocator to the injected StoreLocatorImpl, returned unchanged.
 */
package app.di2

import app.locator.StoreLocator
import app.locator.StoreLocatorImpl
import dagger.Module
import dagger.Provides

@Module
class StoreLocatorModule {
    @Provides
    fun bindStoreLocator(impl: StoreLocatorImpl): StoreLocator = impl
}
