/*
 * Returns the injected ItemHolderFactory as ViewHolderFactory<ImagesHolder>; Dagger matches this
 * binding only for that exact generic type.
 */
package app.di2

import app.ui.adapter.ViewHolderFactory
import app.ui.holder.ImagesHolder
import app.ui.holder.ItemHolderFactory
import dagger.Module
import dagger.Provides

@Module
class CartRepositoryModule {
    @Provides
    fun bindCartRepository(impl: ItemHolderFactory): ViewHolderFactory<ImagesHolder> = impl
}
