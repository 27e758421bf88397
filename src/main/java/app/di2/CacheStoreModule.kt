package app.di2

import app.uri.CacheUriProvider
import app.uri.CacheUriStore

/**
 * Exposes CacheUriStore as CacheUriProvider; callers see only the interface.
 */
class CacheStoreModule {
    fun bindCacheStore(impl: CacheUriStore): CacheUriProvider = impl
}
