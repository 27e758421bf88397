package app.di2

import android.content.Context
import app.launch.AnalyticsLauncher

/**
 * Builds a new AnalyticsLauncher from the given context on every call.
 */
class ConnectivityModule {
    fun provideConnectivityChecker(context: Context): AnalyticsLauncher =
        AnalyticsLauncher(context)
}
