package app.di2

import app.uri.TokenUriProvider
import app.uri.TokenUriStore

/**
 * Exposes TokenUriStore as TokenUriProvider; callers see only the interface.
 */
class TokenStoreModule {
    fun bindTokenStore(impl: TokenUriStore): TokenUriProvider = impl
}
