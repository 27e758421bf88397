/*
 * Wires the favorites screen. Each analytics or repository class is exposed as the port interface
 * that the screen's code asks for, and FavoritePresenterImpl is exposed as the FavoritePresenter.
 * The graph's Fragment is cast to FavoriteFragment, and that fragment serves as the FavoriteView.
 * Every bind returns the injected instance unchanged, so how each port is built and whether it is
 * scoped rests with its own class.
 */
package app.di3

import androidx.fragment.app.Fragment
import analytics.AddFavoriteAnalytics
import analytics.FavoriteUrlRepository
import analytics.FavoritesRepository
import analytics.ProductDetailRepository
import analytics.ProductStockRepository
import analytics.ViewFavoriteAnalytics
import analytics.ViewFavoriteOnlineStoreAnalytics
import analytics.ViewFavoriteProductAnalytics
import app.port.AddFavoritePort
import app.port.FavoriteAnalyticsPort
import app.port.FavoriteOnlineStorePort
import app.port.FavoriteProductPort
import app.port.FavoriteUrlPort
import app.port.FavoritesPort
import app.port.ProductDetailPort
import app.port.ProductStockPort
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.ui.presenter.FavoritePresenter
import app.ui.presenter.FavoriteView
import app.presenter.FavoritePresenterImpl
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.FavoriteFragment

@Module
class FragmentPortsModule {
  @Provides fun bindFavoritePresenter(impl: FavoritePresenterImpl): FavoritePresenter = impl

  /**
   * Four analytics classes fill four distinct port types. Because no two bindings share a return
   * type, each port resolves to exactly one class.
   */
  @Provides fun bindFavoriteAnalyticsPort(impl: ViewFavoriteAnalytics): FavoriteAnalyticsPort = impl

  @Provides fun bindFavoriteProductPort(impl: ViewFavoriteProductAnalytics): FavoriteProductPort = impl

  @Provides fun bindAddFavoritePort(impl: AddFavoriteAnalytics): AddFavoritePort = impl

  /**
   * The three repository classes and their ports are bound the same way: the argument is handed
   * back as the interface.
   */
  @Provides fun bindProductStockPort(impl: ProductStockRepository): ProductStockPort = impl

  @Provides fun bindFavoriteUrlPort(impl: FavoriteUrlRepository): FavoriteUrlPort = impl

  @Provides fun bindFavoritesPort(impl: FavoritesRepository): FavoritesPort = impl

  @Provides fun bindFavoriteOnlineStorePort(impl: ViewFavoriteOnlineStoreAnalytics): FavoriteOnlineStorePort = impl

  @Provides fun bindProductDetailPort(impl: ProductDetailRepository): ProductDetailPort = impl

  /**
   * Throws ClassCastException unless the component's fragment is a FavoriteFragment.
   * provideFavoriteView depends on it.
   */
  @Provides
  fun castToFavoriteFragment(fragment: Fragment): FavoriteFragment = fragment as FavoriteFragment

  fun provideResultFinisher(fragment: FavoriteFragment): ResultFinisher = ActivityResultFinisher(fragment)

  /**
   * The fragment object itself is returned as the view, with no wrapper between them.
   */
  @Provides
  fun provideFavoriteView(fragment: FavoriteFragment): FavoriteView = fragment

  companion object
}
