package app.di3;

import app.ui.presenter.FeedPresenter;
import dagger.internal.Preconditions;
import jp.co.alvador.snowpeak.ui.presenter.HomePresenter;

public final class FeedPresenterFactory {
  public static FeedPresenter provide(HomeFeedFragmentModule instance, HomePresenter presenter) {
    // Passes the presenter to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindFeedPresenter(presenter));
  }
}
