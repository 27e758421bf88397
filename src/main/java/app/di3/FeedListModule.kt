/*
 * Wires the feed list screen. HomeFeedListPresenter is the FeedListPresenter, and a
 * HomeFeedRepository built on the injected API client is the FeedListPort. The category id and the
 * FeedListState come from the FeedListFragment that the injected Fragment is cast to.
 */
package app.di3

import androidx.fragment.app.Fragment
import analytics.HomeFeedRepository
import app.api.SnowPeakApi2
import app.presenter.HomeFeedListPresenter
import app.ui.presenter.FeedListPresenter
import app.ui.presenter.FeedListState
import app.port.FeedListPort
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.model.FeedListCategoryId
import jp.co.alvador.snowpeak.ui.fragment.FeedListFragment

@Module
class FeedListModule {
  @Provides fun bindFeedListPresenter(impl: HomeFeedListPresenter): FeedListPresenter = impl

  @Provides fun bindFeedListPort(impl: HomeFeedRepository): FeedListPort = impl

  /**
   * Constructs a new repository on each request, and bindFeedListPort resolves through this
   * method.
   */
  @Provides fun provideHomeFeedRepository(serviceClient: SnowPeakApi2): HomeFeedRepository = HomeFeedRepository(serviceClient)

  /**
   * The id is read from the fragment when the graph injects it.
   */
  @Provides
  fun provideFeedListCategoryId(fragment: FeedListFragment): FeedListCategoryId = fragment.feedListCategoryId

  @Provides
  fun provideFeedListState(fragment: FeedListFragment): FeedListState = fragment.viewHolder

  /**
   * Throws ClassCastException for any other fragment class. The category id and state bindings
   * fail with it.
   */
  @Provides
  fun castToFeedListFragment(fragment: Fragment): FeedListFragment = fragment as FeedListFragment
}
