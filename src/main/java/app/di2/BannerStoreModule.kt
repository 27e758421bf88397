/*
 * Binds PermissionGrantProvider to the injected PermissionGrantStore, which this method returns
 * unchanged as the interface type.
 */
package app.di2

import app.permission.PermissionGrantProvider
import app.permission.PermissionGrantStore
import dagger.Module
import dagger.Provides

@Module
class BannerStoreModule {
    @Provides
    fun bindBannerStore(impl: PermissionGrantStore): PermissionGrantProvider = impl
}
