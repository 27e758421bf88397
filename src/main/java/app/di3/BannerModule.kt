/*
 * Exposes PhotoItemHolderFactory to Dagger as the ViewFactory for PhotoItemHolder and hands back
 * the injected instance unchanged.
 */
package app.di3

import app.ui.adapter.ViewFactory
import app.ui.holder.PhotoItemHolder
import app.ui.holder.PhotoItemHolderFactory
import dagger.Module
import dagger.Provides

@Module
class BannerModule {
  @Provides fun bindBannerAdapter(impl: PhotoItemHolderFactory): ViewFactory<PhotoItemHolder> = impl
}
