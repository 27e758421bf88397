package app.di3;

import app.data.FeedClickHandler;
import app.usecase.FeedRouter;

public final class FeedRouterFactory implements r7.d_2 {
  public static FeedRouter provide(HomeFeedBindings instance, FeedClickHandler clickHandler) {
    // Passes the click handler to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.bindFeedRouter(clickHandler));
  }
}
