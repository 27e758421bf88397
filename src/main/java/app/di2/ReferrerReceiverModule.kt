package app.di2

import android.content.BroadcastReceiver
import jp.co.alvador.snowpeak.receiver.InstallReferrerReceiver

/**
 * Each call constructs a new InstallReferrerReceiver; nothing here caches it.
 */
class ReferrerReceiverModule {
    fun provideInstallReferrerReceiver(): BroadcastReceiver = InstallReferrerReceiver()
}
