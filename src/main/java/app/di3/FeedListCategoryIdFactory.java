package app.di3;

import dagger.internal.Preconditions;
import jp.co.alvador.snowpeak.model.FeedListCategoryId;
import jp.co.alvador.snowpeak.ui.fragment.FeedListFragment;

public final class FeedListCategoryIdFactory {
  public static FeedListCategoryId provide(FeedListModule instance, FeedListFragment fragment) {
    // Passes the fragment to the module, then the id through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedListCategoryId(fragment));
  }
}
