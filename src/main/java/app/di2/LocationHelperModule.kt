/*
 * Provides FirstActivationRepository by constructing FirstActivationStore from the injected
 * Context, building a new store per unscoped request.
 */
package app.di2

import android.content.Context
import app.repository.FirstActivationRepository
import app.storage.FirstActivationStore
import dagger.Module
import dagger.Provides

@Module
class LocationHelperModule {
    @Provides
    fun provideLocationHelper(
        context: Context
    ): FirstActivationRepository = FirstActivationStore(context)
}
