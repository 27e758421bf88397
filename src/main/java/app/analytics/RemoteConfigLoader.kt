/*
 * Contract for loading remote config; getLoader returns the RemoteConfigLoaderImpl singleton.
 */
package app.analytics

interface RemoteConfigLoader {
    fun load()

    companion object {
        fun getLoader(): RemoteConfigLoader {
            return RemoteConfigLoaderImpl
        }
    }
}
