package app.di2

import android.content.Context
import app.repository.FirstActivationRepository
import app.storage.FirstActivationStore

/**
 * Builds a new FirstActivationStore from the given context on every call.
 */
class LocationHelperModule {
    fun provideLocationHelper(
        context: Context
    ): FirstActivationRepository = FirstActivationStore(context)
}
