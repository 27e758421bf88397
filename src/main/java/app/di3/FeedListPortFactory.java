package app.di3;

import analytics.HomeFeedRepository;
import app.usecase.FeedListPort;
import dagger.internal.Preconditions;

public final class FeedListPortFactory {
  public static FeedListPort provide(FeedListModule instance, HomeFeedRepository repository) {
    // Passes the repository to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindFeedListPort(repository));
  }
}
