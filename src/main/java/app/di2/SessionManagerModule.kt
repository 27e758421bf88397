/*
 * Binds FaqUriProvider to the injected FaqUriStore, returned unchanged.
 */
package app.di2

import app.uri.FaqUriProvider
import app.uri.FaqUriStore
import dagger.Module
import dagger.Provides

@Module
class SessionManagerModule {
    @Provides
    fun bindSessionManager(impl: FaqUriStore): FaqUriProvider = impl
}
