package app.di2

import app.analytics.RemoteConfigLoader
import dagger.Module
import dagger.Provides

/**
 * Calls RemoteConfigLoader.getLoader().load() afresh on each call and returns its result.
 */
@Module
class RemoteConfigModule {
    @Provides
    fun provideRemoteConfig(): RemoteConfigLoader = RemoteConfigLoader.getLoader().load()
}
