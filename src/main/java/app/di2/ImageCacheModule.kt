/*
 * Binds CampFieldReader, aliased here as CampFieldSource, to the injected CampFieldRepository; the
 * binding key is CampFieldReader.
 */
package app.di2

import app.repository.CampFieldReader as CampFieldSource
import app.storage.CampFieldRepository
import dagger.Module
import dagger.Provides

@Module
class ImageCacheModule {
    @Provides
    fun bindImageCache(impl: CampFieldRepository): CampFieldSource = impl
}
