/*
 * Binds PointStore to the injected PointStoreImpl, returned unchanged as the interface.
 */
package app.di2

import app.locator.PointStore
import app.locator.PointStoreImpl
import dagger.Module
import dagger.Provides

@Module
class PointStoreModule {
    @Provides
    fun bindPointStore(impl: PointStoreImpl): PointStore = impl
}
