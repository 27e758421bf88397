package app.di3;

import analytics.BannersRepository;
import app.usecase.FeedPort;
import dagger.internal.Preconditions;

public final class FeedPortFactory {
  public static FeedPort provide(HomeFeedFragmentModule instance, BannersRepository imp) {
    // Passes the banner repository to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindFeedPort(imp));
  }
}
