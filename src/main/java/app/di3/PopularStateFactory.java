package app.di3;

import analytics.StaffRecommendTracker;
import app.usecase.PopularState;

public final class PopularStateFactory implements r7.d_2 {
  public static PopularState provide(PopularCategoryModule instance, StaffRecommendTracker tracker) {
    // Passes the tracker to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.bindPopularState(tracker));
  }
}
