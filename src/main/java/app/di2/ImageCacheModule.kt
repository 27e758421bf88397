package app.di2

import app.repository.CampFieldSource
import app.storage.CampFieldRepository

/**
 * Exposes CampFieldRepository as CampFieldSource; callers see only the interface.
 */
class ImageCacheModule {
    fun bindImageCache(impl: CampFieldRepository): CampFieldSource = impl
}
