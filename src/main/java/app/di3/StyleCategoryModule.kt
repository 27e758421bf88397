/*
 * Wires the style category screen. The Fragment is cast to StyleCategoryFragment, which supplies
 * the StyleCategory and the router. Holder, delegate and provider classes are exposed as the
 * RecyclerView adapter, view factory, item binder and data source for chunked style items. Two
 * classes named StyleCategoryPresenter, from different packages, fill the repository and the
 * presenter API. The repository comes from StyleCategoryRepository.getInstance, and
 * StyleCategoryStates is the screen's output.
 */
package app.di3

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.browse.StyleCategoryPresenter
import app.interactor.StyleCategoryRepository
import app.port.StyleRepository
import app.presenter.BaseStyleCategoryPresenter
import app.presenter.StyleCategoryPresenter2
import app.ui.adapter.ChunkedStyleCategoryAdapter
import app.ui.adapter.DataSource
import app.ui.adapter.ItemBinder
import app.ui.adapter.StyleCategoryItemsProvider
import app.ui.adapter.ViewFactory
import app.ui.holder.ChunkedStyleDelegate
import app.ui.holder.ChunkedStyleLayoutDelegate
import app.ui.holder.ImageItemHandler
import app.ui.holder.StyleImageLauncher
import app.ui.holder.StyleImagesHolder
import app.ui.presenter.StyleCategoryPresenterApi
import app.ui.presenter.StyleCategoryRouter
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.model.ui.ChunkedStyleCategoryItems
import jp.co.alvador.snowpeak.model.ui.StyleCategory
import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem
import jp.co.alvador.snowpeak.ui.fragment.StyleCategoryFragment
import presentation.StyleCategoryOutput
import presentation.StyleCategoryStates

@Module
class StyleCategoryModule {
  @Provides fun bindStyleRepository(impl: StyleCategoryPresenter): StyleRepository = impl

  /**
   * Fully qualified because the short name StyleCategoryPresenter is already imported from
   * app.browse for the repository binding above.
   */
  @Provides fun bindStylePresenter(impl: app.presenter.StyleCategoryPresenter): StyleCategoryPresenterApi = impl

  /**
   * The adapter is typed on StyleImagesHolder, the same holder type as the ViewFactory and
   * ItemBinder bindings below.
   */
  @Provides fun bindRecyclerAdapter(impl: ChunkedStyleCategoryAdapter): RecyclerView.Adapter<StyleImagesHolder> = impl

  @Provides
  fun bindItemViewHolder(impl: StyleImageLauncher): ImageItemHandler<ImageView, StyleCategoryItem> = impl

  @Provides
  fun bindAdapterHolder(impl: ChunkedStyleLayoutDelegate): ViewFactory<StyleImagesHolder> = impl

  /**
   * ChunkedStyleCategoryItems is the element type shared by this binder and the DataSource bound
   * next.
   */
  @Provides fun bindAdapterPresenter(impl: ChunkedStyleDelegate): ItemBinder<ChunkedStyleCategoryItems, StyleImagesHolder> = impl

  @Provides fun bindChunkedItems(impl: StyleCategoryItemsProvider): DataSource<ChunkedStyleCategoryItems> = impl

  /**
   * Returns whatever getInstance hands back.
   */
  @Provides fun provideCategoryRepository(): StyleCategoryRepository {
    return StyleCategoryRepository.getInstance()
  }

  /**
   * The category is read from the fragment's property at injection time.
   */
  @Provides fun provideStyleCategory(fragment: StyleCategoryFragment): StyleCategory = fragment.category

  /**
   * Throws ClassCastException for any other fragment class. provideStyleCategory and
   * provideStyleCategoryRouter take the concrete fragment, so both fail with it.
   */
  @Provides
  fun castToStyleCategoryFragment(fragment: Fragment): StyleCategoryFragment = fragment as StyleCategoryFragment

  // The item list is only exposed by the concrete presenter. Bound in app.di.FragmentBindingsModule (the picture
  // pager binds its own list too).
  fun provideStyleCategoryItems(
    presenter: StyleCategoryPresenterApi,
  ): List<StyleCategoryItem> = (presenter as BaseStyleCategoryPresenter).categoryItems

  /**
   * The router is the fragment's stateView property, read when the graph injects it.
   */
  @Provides
  fun provideStyleCategoryRouter(fragment: StyleCategoryFragment): StyleCategoryRouter = fragment.stateView

  /** The screen's state, one per fragment: its loader sends to it, its presenter and list observe it. */
  @Provides fun provideStyleCategoryOutput(impl: StyleCategoryStates): StyleCategoryOutput = impl

  companion object
}
