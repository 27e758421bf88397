package app.di3;

import app.contract.FeedListPresenter;
import app.presenter.HomeFeedListPresenter;

public final class FeedListPresenterFactory implements r7.d_2 {
  public static FeedListPresenter provide(FeedListModule instance, HomeFeedListPresenter presenter) {
    // Passes the presenter to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.bindFeedListPresenter(presenter));
  }
}
