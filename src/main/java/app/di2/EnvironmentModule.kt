/*
 * Provides Environment through the companion factory create with the injected Context, invoked
 * again on every request.
 */
package app.di2

import android.content.Context
import jp.co.alvador.snowpeak.model.Environment
import dagger.Module
import dagger.Provides

@Module
class EnvironmentModule {
    @Provides
    fun provideEnvironment(context: Context): Environment =
        Environment.Companion.create(context)
}
