package app.di2

import android.content.Context
import app.util.NetworkStatus

/**
 * Delegates to NetworkStatus.create with the given context on every call.
 */
class EnvironmentServiceModule {
    fun provideEnvironmentService(context: Context): NetworkStatus =
        NetworkStatus.create(context)
}
