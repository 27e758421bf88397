package app.di2

import app.uri.PackageUriProvider
import app.uri.PackageUriStore

/**
 * Exposes PackageUriStore as PackageUriProvider; callers see only the interface.
 */
class AuthStoreModule {
    fun bindAuthStore(impl: PackageUriStore): PackageUriProvider = impl
}
