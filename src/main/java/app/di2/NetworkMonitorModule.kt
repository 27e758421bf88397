package app.di2

import android.content.Context
import app.ui.StringResolver

/**
 * Builds a new StringResolver from the given context on every call.
 */
class NetworkMonitorModule {
    fun provideNetworkMonitor(context: Context): StringResolver =
        StringResolver(context)
}
