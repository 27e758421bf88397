package app.di3;

import analytics.StaffRecommendLinkAnalytics;
import app.usecase.PopularRepository;
import dagger.internal.Preconditions;

public final class PopularRepositoryFactory {
  public static PopularRepository provide(PopularCategoryModule instance,
      StaffRecommendLinkAnalytics clickAnalytics) {
    // Passes the analytics object to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindPopularRepository(clickAnalytics));
  }
}
