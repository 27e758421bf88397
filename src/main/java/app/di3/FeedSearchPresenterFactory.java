package app.di3;

import app.ui.presenter.FeedSearchPresenter;
import app.presenter.HomeFeedSearchPresenter;
import dagger.internal.Preconditions;

public final class FeedSearchPresenterFactory {
  public static FeedSearchPresenter provide(ReviewFragmentModule instance,
      HomeFeedSearchPresenter presenter) {
    // Passes the presenter to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindReviewPresenter(presenter));
  }
}
