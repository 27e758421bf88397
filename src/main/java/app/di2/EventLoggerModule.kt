/*
 * Binds VersionTextProvider to the injected VersionTextStore instance, returned without wrapping.
 */
package app.di2

import app.version.VersionTextProvider
import app.version.VersionTextStore
import dagger.Module
import dagger.Provides

@Module
class EventLoggerModule {
    @Provides
    fun bindEventLogger(impl: VersionTextStore): VersionTextProvider = impl
}
