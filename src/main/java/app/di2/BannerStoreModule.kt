package app.di2

import app.permission.PermissionGrantProvider
import app.permission.PermissionGrantStore

/**
 * Exposes PermissionGrantStore as PermissionGrantProvider; callers see only the interface.
 */
class BannerStoreModule {
    fun bindBannerStore(impl: PermissionGrantStore): PermissionGrantProvider = impl
}
