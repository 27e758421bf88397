/*
 * Supplies NetworkStatus through its create factory with the injected Context, called again on
 * each unscoped request.
 */
package app.di2

import android.content.Context
import app.util.NetworkStatus
import dagger.Module
import dagger.Provides

@Module
class EnvironmentServiceModule {
    @Provides
    fun provideEnvironmentService(context: Context): NetworkStatus =
        NetworkStatus.create(context)
}
