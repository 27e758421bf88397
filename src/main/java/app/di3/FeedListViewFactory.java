package app.di3;

import app.ui.presenter.FeedListView;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.FeedListFragment;

public final class FeedListViewFactory {
  public static FeedListView provide(FeedListModule instance, FeedListFragment fragment) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedListState(fragment));
  }
}
