package app.di2

import app.repository.InstallReferrerRepository
import app.storage.InstallReferrerStore

/**
 * Exposes InstallReferrerStore as InstallReferrerRepository; callers see only the interface.
 */
class CouponModule {
    fun bindCouponRepository(impl: InstallReferrerStore): InstallReferrerRepository = impl
}
