/*
 * Binds InstallReferrerRepository to the injected InstallReferrerStore; ReceiverRegistryModule
 * consumes this binding when building its tracker.
 */
package app.di2

import app.repository.InstallReferrerRepository
import app.storage.InstallReferrerStore
import dagger.Module
import dagger.Provides

@Module
class CouponModule {
    @Provides
    fun bindCouponRepository(impl: InstallReferrerStore): InstallReferrerRepository = impl
}
