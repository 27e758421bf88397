/*
 * Maps CacheUriProvider requests onto the injected CacheUriStore instance, returned unchanged.
 */
package app.di2

import app.uri.CacheUriProvider
import app.uri.CacheUriStore
import dagger.Module
import dagger.Provides

@Module
class CacheStoreModule {
    @Provides
    fun bindCacheStore(impl: CacheUriStore): CacheUriProvider = impl
}
