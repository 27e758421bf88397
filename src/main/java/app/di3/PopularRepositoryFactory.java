package app.di3;

import analytics.StaffRecommendLinkAnalytics;
import app.usecase.PopularRepository;

public final class PopularRepositoryFactory implements r7.d_2 {
  public static PopularRepository provide(PopularCategoryModule instance,
      StaffRecommendLinkAnalytics clickAnalytics) {
    // Passes the analytics object to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.bindPopularRepository(clickAnalytics));
  }
}
