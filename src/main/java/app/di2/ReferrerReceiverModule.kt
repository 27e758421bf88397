/*
 * Provides a new InstallReferrerReceiver as the unqualified BroadcastReceiver binding, which
 * ReceiverRegistryModule injects into its tracker.
 */
package app.di2

import android.content.BroadcastReceiver
import jp.co.alvador.snowpeak.receiver.InstallReferrerReceiver
import dagger.Module
import dagger.Provides

@Module
class ReferrerReceiverModule {
    @Provides
    fun provideInstallReferrerReceiver(): BroadcastReceiver = InstallReferrerReceiver()
}
