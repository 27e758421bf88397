package app.di3;

import analytics.BannersRepository;
import app.usecase.FeedPort;

public final class FeedPortFactory implements r7.d_2 {
  public static FeedPort provide(HomeFeedBindings instance, BannersRepository imp) {
    // Passes the banner repository to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.bindFeedPort(imp));
  }
}
