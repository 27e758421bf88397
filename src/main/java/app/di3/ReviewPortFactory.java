package app.di3;

import analytics.ArticleSearchRepository;
import usecase.HomeFeedSearchUseCase;
import dagger.internal.Preconditions;

public final class ReviewPortFactory {
  public static HomeFeedSearchUseCase provide(ReviewFragmentModule instance, ArticleSearchRepository repository) {
    // Passes the repository to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindReviewPort(repository));
  }
}
