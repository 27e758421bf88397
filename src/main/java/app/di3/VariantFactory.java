package app.di3;

import analytics.PopularGearTracker;
import app.usecase.PopularRouter;

public final class VariantFactory implements r7.d_2 {
  public static PopularRouter provide(PopularCategoryModule instance, PopularGearTracker tracker) {
    // Passes the tracker to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.bindPopularRouter(tracker));
  }
}
