package app.di3;

import app.data.FeedClickHandler;
import app.usecase.FeedRouter;
import dagger.internal.Preconditions;

public final class FeedRouterFactory {
  public static FeedRouter provide(HomeFeedFragmentModule instance, FeedClickHandler clickHandler) {
    // Passes the click handler to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindFeedRouter(clickHandler));
  }
}
