package app.di3;

import analytics.HomeFeedRepository;
import usecase.HomeFeedSource;
import dagger.internal.Preconditions;

public final class FeedListPortFactory {
  public static HomeFeedSource provide(FeedListModule instance, HomeFeedRepository repository) {
    // Passes the repository to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindFeedListPort(repository));
  }
}
