package app.di2

import app.analytics.RemoteConfigLoader
import dagger.Module
import dagger.Provides

/**
 * Calls RemoteConfigLoader.getLoader().load() afresh on each call and returns the loader.
 */
@Module
class RemoteConfigModule {
    @Provides
    fun provideRemoteConfig(): RemoteConfigLoader = RemoteConfigLoader.getLoader().apply { load() }
}
