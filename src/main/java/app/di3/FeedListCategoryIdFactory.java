package app.di3;

import jp.co.alvador.snowpeak.model.FeedListCategoryId;
import jp.co.alvador.snowpeak.ui.fragment.FeedListFragment;

public final class FeedListCategoryIdFactory implements r7.d_2 {
  public static FeedListCategoryId provide(FeedListModule instance, FeedListFragment fragment) {
    // Passes the fragment to the module, then the id through r7.c_2.c.
    return r7.c_2.c(instance.provideFeedListCategoryId(fragment));
  }
}
