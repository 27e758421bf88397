package app.di2

import android.content.Context
import jp.co.alvador.snowpeak.model.Environment

/**
 * Delegates to Environment.Companion.create with the given context on every call.
 */
class EnvironmentModule {
    fun provideEnvironment(context: Context): Environment =
        Environment.Companion.create(context)
}
