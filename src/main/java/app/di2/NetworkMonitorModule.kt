/*
 * Provides StringResolver by constructing it with the injected Context on each request.
 */
package app.di2

import android.content.Context
import app.ui.StringResolver
import dagger.Module
import dagger.Provides

@Module
class NetworkMonitorModule {
    @Provides
    fun provideNetworkMonitor(context: Context): StringResolver =
        StringResolver(context)
}
