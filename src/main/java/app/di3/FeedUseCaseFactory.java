package app.di3;

import analytics.BannerRepository;
import app.usecase.FeedUseCase;

public final class FeedUseCaseFactory implements r7.d_2 {
  public static FeedUseCase provide(HomeFeedBindings instance, BannerRepository banner) {
    // Passes the banner repository to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.bindFeedUseCase(banner));
  }
}
