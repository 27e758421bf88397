/*
 * Builds the style screen's presenter by hand. The Fragment is cast to StyleFragment, whose
 * gridCallbacks serve as the StyleView, and StyleCategoryScreen is constructed from the fragment,
 * the string resolver, that view, the adapter and the use case. The same presenter type is then
 * exposed as the adapter's click listener.
 */
package app.di3

import androidx.fragment.app.Fragment
import app.port.FeedStyleUseCase
import app.ui.StringResolver
import app.ui.adapter.StyleCategoryAdapter
import app.ui.presenter.StylePresenter
import app.ui.presenter.StyleView
import app.presenter.StyleCategoryScreen
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.StyleFragment

@Module
class CheckInModule {
  @Provides
  fun castToCheckInFragment(fragment: Fragment): StyleFragment = fragment as StyleFragment

  /**
   * gridCallbacks is read when the view is injected, not when it is used.
   */
  @Provides
  fun provideCheckInView(fragment: StyleFragment): StyleView {
    return fragment.gridCallbacks
  }

  @Provides
  fun provideCheckInPresenter(
    fragment: StyleFragment,
    resources: StringResolver,
    view: StyleView,
    adapter: StyleCategoryAdapter,
    useCase: FeedStyleUseCase
  ): StylePresenter {
    return StyleCategoryScreen(fragment, resources, view, adapter, useCase)
  }

  /**
   * The presenter object itself is returned as the listener, so StylePresenter must be a
   * StyleCategoryAdapter.StyleClickListener for this to compile.
   */
  @Provides
  fun provideCheckInAdapterFactory(presenter: StylePresenter): StyleCategoryAdapter.StyleClickListener {
    return presenter
  }
}
