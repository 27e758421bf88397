/*
 * Wires the home feed screen. The Fragment is cast to HomeFeedFragment, whose feedView becomes the
 * FeedView. Repository and router classes are exposed under the feed's router, use case, port and
 * presenter interfaces. BannerRepository fills FeedUseCase, while BannersRepository fills
 * FeedPort.
 */
package app.di3

import androidx.fragment.app.Fragment
import analytics.BannersRepository
import analytics.FeedRouterImpl
import analytics.BannerRepository
import app.port.FeedPort
import app.port.FeedRouter
import app.port.FeedUseCase
import app.ui.presenter.FeedPresenter
import app.ui.presenter.FeedView
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.HomeFeedFragment
import jp.co.alvador.snowpeak.ui.presenter.HomePresenter

@Module
class HomeFeedFragmentModule {
  @Provides
  fun bindFeedRouter(impl: FeedRouterImpl): FeedRouter = impl

  @Provides
  fun bindFeedUseCase(impl: BannerRepository): FeedUseCase = impl

  @Provides
  fun provideFeedState(fragment: HomeFeedFragment): FeedView = fragment.feedView

  /**
   * Throws ClassCastException for any other fragment class, and provideFeedState fails with it.
   */
  @Provides
  fun castToHomeFeedFragment(fragment: Fragment): HomeFeedFragment = fragment as HomeFeedFragment

  @Provides
  fun bindFeedPort(impl: BannersRepository): FeedPort = impl

  @Provides
  fun bindFeedPresenter(impl: HomePresenter): FeedPresenter = impl
}
