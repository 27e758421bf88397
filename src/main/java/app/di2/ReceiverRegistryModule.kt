/*
 * Provides ReferrerTracker as an InstallReferrerTracker built from the Context, the
 * BroadcastReceiver supplied by ReferrerReceiverModule and the InstallReferrerRepository bound in
 * CouponModule.
 */
package app.di2

import android.content.BroadcastReceiver
import android.content.Context
import analytics.InstallReferrerTracker
import app.domain.ReferrerTracker
import app.repository.InstallReferrerRepository
import dagger.Module
import dagger.Provides

@Module
class ReceiverRegistryModule {
    @Provides
    fun provideReceiverRegistry(
        context: Context,
        receiver: BroadcastReceiver,
        repository: InstallReferrerRepository
    ): ReferrerTracker = InstallReferrerTracker(context, receiver, repository)
}
