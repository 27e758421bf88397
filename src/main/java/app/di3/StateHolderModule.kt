/*
 * Builds a new ProductAdapter on each request, typed as the concrete adapter.
 */
package app.di3

import app.ui.adapter.ProductAdapter
import dagger.Module
import dagger.Provides

@Module
class StateHolderModule {
  @Provides
  fun provideStateHolder(): ProductAdapter = ProductAdapter()
}
