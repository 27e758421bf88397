package app.di2

import app.version.VersionTextProvider
import app.version.VersionTextStore

/**
 * Exposes VersionTextStore as VersionTextProvider; callers see only the interface.
 */
class EventLoggerModule {
    fun bindEventLogger(impl: VersionTextStore): VersionTextProvider = impl
}
