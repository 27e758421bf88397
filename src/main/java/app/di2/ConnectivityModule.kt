/*
 * Builds a fresh AnalyticsLauncher from the injected Context each time one is requested, since the
 * method has no scope.
 */
package app.di2

import android.content.Context
import tracking.AnalyticsLauncher
import dagger.Module
import dagger.Provides

@Module
class ConnectivityModule {
    @Provides
    fun provideConnectivityChecker(context: Context): AnalyticsLauncher =
        AnalyticsLauncher(context)
}
