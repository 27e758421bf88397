package app.di3;

import app.ui.presenter.FeedPresenter;
import app.presenter.HomePresenter;

public final class FeedPresenterFactory implements r7.d_2 {
  public static FeedPresenter provide(HomeFeedBindings instance, HomePresenter presenter) {
    // Passes the presenter to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.bindFeedPresenter(presenter));
  }
}
