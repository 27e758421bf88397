package app.di3;

import app.ui.presenter.FeedListPresenter;
import app.presenter.HomeFeedListPresenter;
import dagger.internal.Preconditions;

public final class FeedListPresenterFactory {
  public static FeedListPresenter provide(FeedListModule instance, HomeFeedListPresenter presenter) {
    // Passes the presenter to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindFeedListPresenter(presenter));
  }
}
