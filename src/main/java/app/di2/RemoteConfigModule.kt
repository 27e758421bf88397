package app.di2

import app.analytics.RemoteConfigLoader

/**
 * Calls RemoteConfigLoader.getLoader().load() afresh on each call and returns its result.
 */
class RemoteConfigModule {
    fun provideRemoteConfig(): RemoteConfigLoader = RemoteConfigLoader.getLoader().load()
}
