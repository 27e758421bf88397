package app.di3

import androidx.fragment.app.Fragment
import analytics.ArticleSearchRepository
import app.port.ReviewPort
import app.ui.presenter.FeedSearchPresenter2
import app.ui.presenter.FeedSearchView
import app.ui.presenter.FeedSearchPresenter
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.FeedSearchFragment2

@Module
class ReviewFragmentModule {
  @Provides fun bindReviewPort(impl: ArticleSearchRepository): ReviewPort = impl

  /**
   * FeedSearchPresenter is the implementation here; FeedSearchPresenter2 is the requested type.
   */
  @Provides fun bindReviewPresenter(impl: FeedSearchPresenter): FeedSearchPresenter2 = impl

  @Provides
  fun provideReviewState(fragment: FeedSearchFragment2): FeedSearchView = fragment

  /**
   * Throws ClassCastException unless the bound Fragment is a FeedSearchFragment2.
   */
  @Provides
  fun castToReviewFragment(fragment: Fragment): FeedSearchFragment2 = fragment as FeedSearchFragment2
}
