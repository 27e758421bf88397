/*
 * Binds UserUriProvider to the injected UserUriStore, returned unchanged.
 */
package app.di2

import app.uri.UserUriProvider
import app.uri.UserUriStore
import dagger.Module
import dagger.Provides

@Module
class UserStoreModule {
    @Provides
    fun bindUserStore(impl: UserUriStore): UserUriProvider = impl
}
