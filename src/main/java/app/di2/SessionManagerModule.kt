package app.di2

import app.uri.FaqUriProvider
import app.uri.FaqUriStore

/**
 * Exposes FaqUriStore as FaqUriProvider; callers see only the interface.
 */
class SessionManagerModule {
    fun bindSessionManager(impl: FaqUriStore): FaqUriProvider = impl
}
