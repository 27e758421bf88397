package app.di2

import app.uri.SnowPeakOfficialUriProvider
import app.uri.SnowPeakOfficialUriStore

/**
 * Exposes the official URI store as its provider interface.
 */
class NotificationStoreModule {
    fun bindNotificationStore(impl: SnowPeakOfficialUriStore): SnowPeakOfficialUriProvider = impl
}
