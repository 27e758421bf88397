package app.di3;

import app.ui.presenter.FeedSearchPresenter;
import app.presenter.HomeFeedSearchPresenter;

public final class FeedSearchPresenterFactory implements r7.d_2 {
  public static FeedSearchPresenter provide(ReviewFragmentModule instance,
      HomeFeedSearchPresenter presenter) {
    // Passes the presenter to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.bindReviewPresenter(presenter));
  }
}
