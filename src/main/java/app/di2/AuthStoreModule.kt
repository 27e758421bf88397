/*
 * Satisfies PackageUriProvider requests with the injected PackageUriStore, returned as is.
 */
package app.di2

import app.uri.PackageUriProvider
import app.uri.PackageUriStore
import dagger.Module
import dagger.Provides

@Module
class AuthStoreModule {
    @Provides
    fun bindAuthStore(impl: PackageUriStore): PackageUriProvider = impl
}
