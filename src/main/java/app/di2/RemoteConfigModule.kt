package app.di2

import app.analytics.RemoteConfigLoader

/**
 * Calls RemoteConfigLoader.provider.load() afresh on each call and returns its result.
 */
class RemoteConfigModule {
    fun provideRemoteConfig(): RemoteConfigLoader = RemoteConfigLoader.provider.load()
}
