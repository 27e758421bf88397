package app.di3;

import analytics.HomeFeedRepository;
import app.usecase.FeedListPort;

public final class FeedListPortFactory implements r7.d_2 {
  public static FeedListPort provide(FeedListModule instance, HomeFeedRepository repository) {
    // Passes the repository to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.bindFeedListPort(repository));
  }
}
