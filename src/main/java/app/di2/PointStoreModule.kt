package app.di2

import app.locator.PointStore
import app.locator.PointStoreImpl

/**
 * Exposes PointStoreImpl as PointStore; callers see only the interface.
 */
class PointStoreModule {
    fun bindPointStore(impl: PointStoreImpl): PointStore = impl
}
