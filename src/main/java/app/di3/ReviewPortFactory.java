package app.di3;

import analytics.ArticleSearchRepository;
import app.usecase.ReviewPort;

public final class ReviewPortFactory implements r7.d_2 {
  public static ReviewPort provide(ReviewFragmentModule instance, ArticleSearchRepository repository) {
    // Passes the repository to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.bindReviewPort(repository));
  }
}
