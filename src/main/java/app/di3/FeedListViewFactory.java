package app.di3;

import app.contract.FeedListView;

import jp.co.alvador.snowpeak.ui.fragment.FeedListFragment;

public final class FeedListViewFactory implements r7.d_2 {
  public static FeedListView provide(FeedListModule instance, FeedListFragment fragment) {
    // Passes the fragment to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.provideFeedListState(fragment));
  }
}
