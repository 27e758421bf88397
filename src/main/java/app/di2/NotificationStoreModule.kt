/*
 * Binds SnowPeakOfficialUriProvider to the injected SnowPeakOfficialUriStore, so dependents see
 * only the provider interface.
 */
package app.di2

import app.uri.SnowPeakOfficialUriProvider
import app.uri.SnowPeakOfficialUriStore
import dagger.Module
import dagger.Provides

@Module
class NotificationStoreModule {
    @Provides
    fun bindNotificationStore(impl: SnowPeakOfficialUriStore): SnowPeakOfficialUriProvider = impl
}
