package app.di3;

import app.ui.presenter.FeedView;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.HomeFeedFragment;

public final class HomeFeedPresenterFactory {
  public static FeedView provide(HomeFeedFragmentModule instance, HomeFeedFragment view) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedState(view));
  }
}
