/*
 * Wires the feed search screen. The Fragment is cast to FeedSearchFragment2, and that fragment is
 * the FeedSearchView. HomeFeedSearchPresenter is built by hand from the fragment, event tracking,
 * the ReviewPort, the search history repository and that view. ArticleSearchRepository fills the
 * ReviewPort that the presenter needs.
 */
package app.di3

import androidx.fragment.app.Fragment
import analytics.ArticleSearchRepository
import app.port.ReviewPort
import app.presenter.HomeFeedSearchPresenter
import app.ui.presenter.FeedSearchView
import app.ui.presenter.FeedSearchPresenter
import app.repository.HomeFeedSearchHistoryRepository
import dagger.Module
import dagger.Provides
import usecase.EventTrackingUseCase
import jp.co.alvador.snowpeak.ui.fragment.FeedSearchFragment2

@Module
class ReviewFragmentModule {
  @Provides fun bindReviewPort(impl: ArticleSearchRepository): ReviewPort = impl

  /**
   * HomeFeedSearchPresenter is the implementation here; FeedSearchPresenter is the requested type.
   */
  @Provides fun bindReviewPresenter(impl: HomeFeedSearchPresenter): FeedSearchPresenter = impl

  /**
   * Takes the uncast Fragment, while the view parameter comes through castToReviewFragment. A
   * wrong fragment class therefore fails at that cast. Because the method is unscoped, each
   * request builds a new presenter.
   */
  @Provides
  fun provideHomeFeedSearchPresenter(
    fragment: Fragment,
    eventTrackingUseCase: EventTrackingUseCase,
    homeFeedSearchUseCase: ReviewPort,
    homeFeedSearchHistoryRepository: HomeFeedSearchHistoryRepository,
    view: FeedSearchView
  ): HomeFeedSearchPresenter =
    HomeFeedSearchPresenter(fragment, eventTrackingUseCase, homeFeedSearchUseCase, homeFeedSearchHistoryRepository, view)

  /**
   * The fragment object itself is returned as the view.
   */
  @Provides
  fun provideReviewState(fragment: FeedSearchFragment2): FeedSearchView = fragment

  /**
   * Throws ClassCastException for any other fragment class.
   */
  @Provides
  fun castToReviewFragment(fragment: Fragment): FeedSearchFragment2 = fragment as FeedSearchFragment2
}
