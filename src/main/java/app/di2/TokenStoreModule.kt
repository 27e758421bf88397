/*
 * Binds TokenUriProvider to the injected TokenUriStore, returned unchanged.
 */
package app.di2

import app.uri.TokenUriProvider
import app.uri.TokenUriStore
import dagger.Module
import dagger.Provides

@Module
class TokenStoreModule {
    @Provides
    fun bindTokenStore(impl: TokenUriStore): TokenUriProvider = impl
}
