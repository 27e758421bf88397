package app.di3;

import analytics.BannerRepository;
import app.usecase.FeedUseCase;
import dagger.internal.Preconditions;

public final class FeedUseCaseFactory {
  public static FeedUseCase provide(HomeFeedFragmentModule instance, BannerRepository banner) {
    // Passes the banner repository to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindFeedUseCase(banner));
  }
}
