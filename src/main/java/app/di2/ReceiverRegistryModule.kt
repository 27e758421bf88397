package app.di2

import android.content.BroadcastReceiver
import android.content.Context
import analytics.InstallReferrerTracker
import app.domain.ReferrerTracker
import app.repository.InstallReferrerRepository

/**
 * Builds a new InstallReferrerTracker from the given context, receiver and repository on every
 * call.
 */
class ReceiverRegistryModule {
    fun provideReceiverRegistry(
        context: Context,
        receiver: BroadcastReceiver,
        repository: InstallReferrerRepository
    ): ReferrerTracker = InstallReferrerTracker(context, receiver, repository)
}
