/*
 * Wires the apparel product-category screen. The graph's Fragment is cast to
 * ProductCategoryApparelFragment, whose categoryView becomes the ProductCategoryView, and
 * CampFieldPresenterImpl serves as the ProductCategoryPresenter. The view binding takes the
 * concrete fragment, so it depends on the cast binding.
 */
package app.di3

import androidx.fragment.app.Fragment
import app.presenter.CampFieldPresenterImpl
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.ui.presenter.ProductCategoryPresenter
import app.ui.presenter.ProductCategoryView
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.ProductCategoryApparelFragment

@Module
class CampFieldModule {
  @Provides fun bindCampFieldPresenter(impl: CampFieldPresenterImpl): ProductCategoryPresenter = impl

  fun provideViewModelFactory(fragment: ProductCategoryApparelFragment): ResultFinisher {
    return ActivityResultFinisher(fragment)
  }

  /**
   * Throws ClassCastException if the component is built for another fragment class, and every
   * binding that takes the concrete fragment then fails with it.
   */
  @Provides
  fun castToCampFieldFragment(fragment: Fragment): ProductCategoryApparelFragment {
    return fragment as ProductCategoryApparelFragment
  }

  /**
   * The view is the fragment's categoryView property, read at injection time.
   */
  @Provides
  fun provideCampFieldState(
    fragment: ProductCategoryApparelFragment,
  ): ProductCategoryView {
    return fragment.categoryView
  }

  companion object
}
