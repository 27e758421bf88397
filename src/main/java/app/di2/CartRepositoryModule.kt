package app.di2

import app.ui.adapter.ViewHolderFactory
import app.ui.holder.ImagesHolder
import app.ui.holder.ItemHolderFactory

/**
 * Exposes ItemHolderFactory as the ViewHolderFactory for ImagesHolder.
 */
class CartRepositoryModule {
    fun bindCartRepository(impl: ItemHolderFactory): ViewHolderFactory<ImagesHolder> = impl
}
