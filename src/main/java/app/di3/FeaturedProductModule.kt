/*
 * Wires the featured-product category screen. The graph's Fragment is cast to
 * ProductCategoryFragment2, whose listener becomes the FeaturedRouter. CategoryTopViewAdapter,
 * FeaturedProductClickHandler and FeaturedAdapter are exposed under the interfaces the screen asks
 * for. Each bind method returns its argument unchanged, so how the presenter, click handler and
 * adapter are built rests with those classes.
 */
package app.di3

import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.ui.adapter.BaseItemAdapter
import app.ui.adapter.FeaturedAdapter
import app.ui.holder.FeaturedProductClickHandler
import app.ui.holder.ImageItemHandler
import app.ui.holder.ThumbnailHolder
import app.presenter.CategoryTopViewAdapter
import app.ui.presenter.FeaturedPresenter
import app.ui.presenter.FeaturedRouter
import app.util.FeaturedTriple
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.model.ui.FeaturedProduct
import jp.co.alvador.snowpeak.ui.fragment.ProductCategoryFragment2

@Module
class FeaturedProductModule {
  @Provides fun bindFeaturedPresenter(impl: CategoryTopViewAdapter): FeaturedPresenter = impl

  /**
   * The handler's generic types pair an ImageView with a FeaturedProduct, matching the adapter's
   * FeaturedProduct items.
   */
  @Provides
  fun bindFeaturedViewHolder(
    impl: FeaturedProductClickHandler
  ): ImageItemHandler<ImageView, FeaturedProduct> = impl

  // Exposed under the adapter's generic base type.
  @Provides
  fun bindFeaturedAdapter(
    impl: FeaturedAdapter
  ): BaseItemAdapter<FeaturedTriple<FeaturedProduct, FeaturedProduct, FeaturedProduct>, ThumbnailHolder> =
    impl as BaseItemAdapter<FeaturedTriple<FeaturedProduct, FeaturedProduct, FeaturedProduct>, ThumbnailHolder>

  fun provideViewModelFactory(fragment: ProductCategoryFragment2): ResultFinisher {
    return ActivityResultFinisher(fragment)
  }

  /**
   * Throws ClassCastException for any other fragment class. provideFeaturedRouter takes the
   * concrete fragment, so it fails with it.
   */
  @Provides
  fun castToFeaturedFragment(fragment: Fragment): ProductCategoryFragment2 = fragment as ProductCategoryFragment2

  /**
   * listener is read at injection time. If the fragment later assigns a new listener, holders of
   * this router keep the old object.
   */
  @Provides
  fun provideFeaturedRouter(fragment: ProductCategoryFragment2): FeaturedRouter = fragment.listener

  companion object
}
