package app.di2

import app.uri.UserUriProvider
import app.uri.UserUriStore

/**
 * Exposes UserUriStore as UserUriProvider; callers see only the interface.
 */
class UserStoreModule {
    fun bindUserStore(impl: UserUriStore): UserUriProvider = impl
}
